/*
 * A voice-control view that starts or cancels speech recognition when clicked, based on its state
 * field and the clicked view's tag. Starting recognition, from a click or from onResume, is
 * debounced by comparing elapsed-realtime stamps kept in lastClickTime.
 */
package voice.ui;

import base.VoiceControlView;
import base.RecognitionResult;

import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import lib.speech.model.ActionTag;
import lib.speech.model.listener.ResultListener;

public final class SpeechButton extends VoiceControlView implements View.OnClickListener {
    /**
     * Read once per click in onClick. Value 3 is the state in which a click starts or cancels
     * recognition.
     */
    public volatile int state;
    /**
     * Holds the elapsed-realtime stamp of the previous startRecognizing call. It starts at zero.
     */
    public long lastClickTime;
    public RecognitionResult cachedResult;

    @Override
    public void release() {
        throw null;
    }

    @Override
    public boolean tryRelease() {
        if (super.tryRelease()) {
            // The cached result is dropped only after the base class reports a successful release.
            cachedResult = null;
            System.gc();
            throw null;
        }
        return false;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Resuming the view restarts recognition, subject to the same 300 ms debounce.
        startRecognizing();
    }


    public final void startRecognizing() {
        Log.d("MscSpeechLog", "startRecognizing");
        long thisTime = SystemClock.elapsedRealtime();
        long preClickTime = lastClickTime;
        // The stamp is updated even when the call is ignored, so repeated calls keep extending the
        // quiet period. For example, calls at 0, 200 and 400 ms have gaps of 200 ms each, so the
        // calls at 200 and 400 ms are ignored.
        lastClickTime = thisTime;
        // only acts when at least 300 ms have passed since the previous call
        if (thisTime - preClickTime >= 300L) {
            throw null;
        }
    }


    @Override
    public void onClick(View v) {
        int current = state;
        if(current == 1) throw null;
        if(current == 3){
            // A view with no tag, or with a tag code other than 20001, starts recognition. Only
            // code 20001 cancels.
            if(v.getTag() == null || ((ActionTag)v.getTag()).code != 20001){
                startRecognizing();
            } else {
                cancel();
            }
        }
    }

    public void setResultListener(ResultListener resultListener) {
        // Registers this button as its own click handler, so clicks reach onClick.
        this.setOnClickListener(this);
    }

    public void setTitle(CharSequence title) {
        throw null;
    }

    protected SpeechButton() {
        super(null);
    }
}
