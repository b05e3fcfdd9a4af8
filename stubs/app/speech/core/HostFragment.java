/*
 * Stand-in for the cloud speech SDK's recognizer (the speech service is not reached from here):
 * it keeps its parameters by the session rules of ParamsBase, shows the page it is handed, and
 * answers it: without an accepted app id the service refuses the app, and with one the service
 * cannot be reached from this host. Both answers carry their text from messages.Messages.
 */
package app.speech.core;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import app.params.ParamsBase;
import app.ui.common.handler.InitListener;
import app.ui.handler.TestPage;
import messages.Messages;

public class HostFragment extends ParamsBase {
    // indexes into Messages.errorMessages
    public static final int ERROR_UNAUTHORIZED_APP = 25;
    public static final int ERROR_NO_SERVICE = 6;
    public final Context context;

    public HostFragment(Context context) {
        this.context = context;
    }

    public static HostFragment createInstance(Context context, InitListener listener) {
        HostFragment recognizer = new HostFragment(context);
        listener.onInit(SpeechUtility.getUtility() == null ? ERROR_UNAUTHORIZED_APP : 0);
        return recognizer;
    }

    /** Shows the page in the activity and gives it the service's answer. */
    public void show(TestPage page) {
        ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, page).commitNow();
        int error = SpeechUtility.getUtility() == null ? ERROR_UNAUTHORIZED_APP : ERROR_NO_SERVICE;
        page.onError(error, Messages.errorMessages[error]);
    }
}
