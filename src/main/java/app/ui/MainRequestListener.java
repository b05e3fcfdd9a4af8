/*
 * Handles a request's result for MainActivity: success builds a CommonDialog wired to a
 * ShareCallback that holds this listener, and failure shows the server message as a toast.
 */
package app.ui;

import com.hh.wifispeed.MainActivity;

import app.ui.dialog.CommonDialog;
import app.net.interceptor.ResponseListener;
import app.ui.util.MessageUtils;

public class MainRequestListener implements ResponseListener {
    public final MainActivity activity;
    
    public MainRequestListener(MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onSuccess(Object object) {
        // Confirm opens the prompt through the ShareCallback; cancel only closes.
        new CommonDialog(activity, new ShareCallback(this));
    }
    
    @Override
    public void onError(String code, String message, String content) {
        // Concatenating with "" turns a null message into the text "null" rather than throwing.
        MessageUtils.showToast(activity, "" + message);
    }
}
