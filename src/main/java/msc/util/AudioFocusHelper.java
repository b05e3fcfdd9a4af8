/*
 * Requests transient audio focus on the music stream when isOpen is true, and swallows any
 * exception from the service lookup or the request.
 */
package msc.util;

import android.content.Context;
import android.media.AudioManager;
import android.util.Log;

public class AudioFocusHelper {
	
	public static boolean requestMusicFocus(Context context, Boolean isOpen, AudioManager.OnAudioFocusChangeListener focusChangeListener){
		// A null isOpen throws NullPointerException on unboxing, outside the try.
		if(isOpen){
			try {
				Log.d("MscSpeechLog", "start request music_stream focus");
				AudioManager audioManager = (AudioManager) context
						.getSystemService(Context.AUDIO_SERVICE);
				audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC,
						AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
			} catch (Exception e) {

			}
		}
		// The result is false on every path, including a granted request.
		return false;
	}
	
	
}
