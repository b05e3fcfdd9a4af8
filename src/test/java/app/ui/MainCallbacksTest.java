/*
 * Drives the main screen's request and action callbacks and the API observer on their own. A
 * successful request opens a confirm dialog that leads to a second prompt, and an error shows its
 * message as a toast. Action results go out as events on the default bus, and observer results are
 * split by their code into success and error calls.
 */
package app.ui;

import static com.hh.wifispeed.activity.WifiToolsTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.hh.wifispeed.MainActivity;
import com.hh.wifispeed.R;
import com.hh.wifispeed.net.ApiObserver;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.event.ResultEvent;
import app.net.ApiResponse;

@RunWith(RobolectricTestRunner.class)
public class MainCallbacksTest {

    @Test
    public void requestSuccessShowsDialogWhoseConfirmOpensPrompt() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainRequestListener listener = new MainRequestListener(activity);
        listener.onSuccess(null);
        // Confirm dismisses this dialog and opens a new, distinct prompt, which becomes the latest
        // dialog.
        Dialog common = ShadowDialog.getLatestDialog();
        click(common.findViewById(R.id.tv_sure));
        assertFalse(common.isShowing());
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertNotSame(common, prompt);
        assertTrue(prompt.isShowing());

        listener.onSuccess(null);
        Dialog again = ShadowDialog.getLatestDialog();
        // Cancel only dismisses, so the latest dialog is still this one and no prompt follows.
        click(again.findViewById(R.id.tv_cancel));
        assertFalse(again.isShowing());
        assertSame(again, ShadowDialog.getLatestDialog());

        listener.onError("500", "服务繁忙", null);
        assertEquals("服务繁忙", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Collects every ResultEvent posted on the bus it is registered with, in arrival order.
     */
    public static class ResultSubscriber {
        public final List<ResultEvent> events = new ArrayList<>();

        @Subscribe
        public void onEvent(ResultEvent event) {
            events.add(event);
        }
    }

    @Test
    public void actionCallbackPostsResultEvents() {
        ResultSubscriber subscriber = new ResultSubscriber();
        EventBus.getDefault().register(subscriber);
        try {
            // Built with null, the callback still posts one event for success and one for error.
            MainActionCallback callback = new MainActionCallback(null);
            callback.success();
            callback.onError();
            assertEquals(2, subscriber.events.size());
        } finally {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    @Test
    public void apiObserverSortsResults() {
        List<String> seen = new ArrayList<>();
        ApiObserver<String> observer = new ApiObserver<String>() {
            @Override
            public void onSuccess(ApiResponse<String> result) {
                seen.add("ok " + result.data);
            }

            @Override
            public void onError(int code, String responseMsg) {
                seen.add("error " + code + " " + responseMsg);
            }
        };
        ApiResponse<String> ok = new ApiResponse<>();
        ok.code = ApiResponse.SUCCESS;
        ok.data = "content";
        // A response whose code equals SUCCESS goes to onSuccess with the whole response; code 401
        // goes to onError with that code and the response's msg.
        observer.onResult(ok);
        ApiResponse<String> refused = new ApiResponse<>();
        refused.code = 401;
        refused.msg = "登录已失效";
        observer.onResult(refused);
        assertEquals("[ok content, error 401 登录已失效]", seen.toString());
        // toString lists code, quoted msg and data, and null data is printed as null.
        assertEquals("Response{code=401, msg='登录已失效', data=null}", refused.toString());
    }
}
