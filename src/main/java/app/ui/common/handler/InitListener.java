package app.ui.common.handler;

import android.util.Log;

/**
 * Hears how the speech recognizer's start went; 0 is success.
 */
public class InitListener {
    public int code = -1;

    public void onInit(int code) {
        this.code = code;
        Log.d("MscSpeechLog", "recognizer init: " + code);
    }
}
