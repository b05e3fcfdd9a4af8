/*
 * A fragment whose whole view is one padded TextView made in onCreateView; onError later
 * overwrites that text with a label, the code and the message.
 */
package app.ui.handler;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import messages.Messages;

/**
 * Shows what the speech recognizer answered: an error with its code.
 */
public class TestPage extends Fragment {
    public TextView textView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        textView = new TextView(inflater.getContext());
        textView.setPadding(32, 32, 32, 32);
        textView.setText(Messages.statusMessages[2]);
        return textView;
    }

    /**
     * Only valid after onCreateView, which is where textView is set.
     */
    public void onError(int code, String message) {
        textView.setText(Messages.errorLabels[0] + " " + code + "：" + message);
    }
}
