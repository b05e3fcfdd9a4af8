/*
 * Runs one session that performs a native data download or a search, chosen by the what field of
 * the message passed to login. The constructor copies the parameters with clone and starts the
 * session. Each request holds this session's MspLogin instance and then the shared MspLogin.lock
 * while it builds session parameters and calls the native library, so it cannot run during a
 * login. A successful request ends with exit(null), and onEnd marks the session exited and
 * releases it.
 */
package msc.session;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.iflytek.msc.MSC;

import app.core.SpeechException;
import app.core.SpeechUtility;
import app.params.BaseSession;
import perf.PerfLogger;
import props.PropertyMap;
import props.SessionParams;

public class MspSession extends BaseSession
{
  public MspLogin mspLogin = new MspLogin();

  public MspSession(Context context, PropertyMap params)
  {
    super(context);
    this.params = params.clone();
    start();
  }

  @Override
  public void onEnd(SpeechException error)
  {
    setStatus(BaseSession.Status.exited);
    release();
  }

  @Override
  public void login(Message message)
    throws Throwable, SpeechException
  {
    // Without the global utility, the session exits with error 20015 instead of throwing.
    if (SpeechUtility.getUtility() == null)
    {
      Log.e("MscSpeechLog", "MscCommon process while utility is null!");
      exit(new SpeechException(20015));
      return;
    }
    byte[] result;
    switch (message.what)
    {
      // not supported: always rejected as an invalid request
      case 10:
        throw new SpeechException(20009);
      // download data
      case 11:
      {
        MspLogin msp = this.mspLogin;
        Context ctx = this.context;
        // The locks are taken in a fixed order: this instance first, then the shared lock.
        synchronized (msp)
        {
          synchronized (MspLogin.lock)
          {
            String sessionParams = SessionParams.getSessionParams(ctx, this);
            Log.d("MscSpeechLog", "[MSPSession downloadData]enter time:" + System.currentTimeMillis());
            PerfLogger.record("LastDataFlag", null);
            result = MSC.QMSPDownloadData(sessionParams.getBytes(getEncoding()), msp.sessionInfo);
            PerfLogger.record("GetNotifyResult", null);
            Log.d("MscSpeechLog", "[MSPSession downloadData]leavel:0,data len = " + (result == null ? 0 : result.length));
            if (result == null)
              throw new SpeechException(0);
          }
        }
        break;
      }
      // search with the text given in message.obj
      case 12:
      {
        // message.obj must be a String, and null or empty text throws 20009.
        String query = (String) message.obj;
        if (TextUtils.isEmpty(query))
          throw new SpeechException(20009);
        setStatus(BaseSession.Status.waitresult);
        MspLogin msp = this.mspLogin;
        Context ctx = this.context;
        synchronized (msp)
        {
          synchronized (MspLogin.lock)
          {
            String sessionParams = SessionParams.getSessionParams(ctx, this);
            Log.d("MscSpeechLog", "[MSPSession searchResult]enter time:" + System.currentTimeMillis());
            // The query is always sent as UTF-8, whatever session encoding the parameters use.
            byte[] queryBytes = query.getBytes("utf-8");
            PerfLogger.record("LastDataFlag", null);
            result = MSC.QMSPSearch(sessionParams.getBytes(getEncoding()), queryBytes, msp.sessionInfo);
            PerfLogger.record("GetNotifyResult", null);
            Log.d("MscSpeechLog", "[QMSPSearch searchResult]leavel:0,data len = " + (result == null ? 0 : result.length));
            if (result == null)
              throw new SpeechException(0);
          }
        }
        break;
      }
      default:
        result = null;
        break;
    }
    // Only the default case reaches here with null, because cases 11 and 12 throw code 0 first;
    // for example, what = 5 yields error 20004.
    if (result == null)
      throw new SpeechException(20004);
    exit(null);
  }

  public class SessionPayload
  {
    public SessionPayload()
    {
    }
  }
}
