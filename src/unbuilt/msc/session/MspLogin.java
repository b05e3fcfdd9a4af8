/*
 * Logs in to the native speech service through MSC.QMSPLogin, building the user, password and
 * login-parameter bytes from the arguments or the session settings. All the work runs under the
 * shared static lock, which MspSession also holds around its native calls, so a login and those
 * calls never overlap. A nonzero native return code becomes a SpeechException carrying that code.
 */
package msc.session;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.iflytek.msc.MSC;
import com.iflytek.msc.MSCSessionInfo;

import app.core.SpeechException;

import java.io.IOException;

import app.params.BaseSession;
import props.SessionParams;

public class MspLogin
{
  public static Object lock = new Object();
  public MSCSessionInfo sessionInfo = new MSCSessionInfo();

  public static void login(Context context, String user, String password, BaseSession session)
    throws SpeechException, IOException
  {
    synchronized (lock)
    {
      String loginParams = SessionParams.getLoginParams(context, session);
      byte[] userBytes;
      if (!TextUtils.isEmpty(user))
      {
        userBytes = user.getBytes("utf-8");
      }
      else
      {
        // no user given: fall back to the one provided by the params
        String defaultUser = SessionParams.getDefaultUser(context);
        userBytes = TextUtils.isEmpty(defaultUser) ? null : defaultUser.getBytes(session.getEncoding());
      }
      byte[] passwordBytes = !TextUtils.isEmpty(password) ? password.getBytes(session.getEncoding()) : null;
      int ret;
      try
      {
        ret = MSC.QMSPLogin(userBytes, passwordBytes, loginParams.getBytes(session.getEncoding()));
        Log.d("MscSpeechLog", "[MSPLogin]ret:" + ret);
      }
      catch (UnsatisfiedLinkError e)
      {
        e.printStackTrace();
        // A missing native library surfaces as UnsatisfiedLinkError, which is mapped to error code
        // 20021.
        throw new SpeechException(20021);
      }
      if (ret != 0)
        throw new SpeechException(ret);
    }
  }
}
