/*
 * Both outcomes post a new ResultEvent to the default EventBus, so subscribers receive the same
 * event type whether the action succeeded or failed.
 */
package app.ui;

import com.hh.wifispeed.MainActivity;

import app.event.ResultEvent;
import app.callback.ActionCallback;
import org.greenrobot.eventbus.EventBus;

public class MainActionCallback implements ActionCallback {
    
    public MainActionCallback(MainActivity.ActionOwner owner) {
    }
    
    @Override
    public void success() {
        EventBus.getDefault().post(new ResultEvent());
    }
    
    @Override
    public void onError() {
        ResultEvent event = new ResultEvent();
        EventBus.getDefault().post(event);
    }
}
