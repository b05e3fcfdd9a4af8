package app.ui.common.handler;

import android.util.Log;

/**
 * Hears how the speech recognizer's start went; 0 is success.
 */
public class InitListener {
    public void onInit(int code) {
        Log.d("MscSpeechLog", "recognizer init: " + code);
    }
}
