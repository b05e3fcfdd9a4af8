/*
 * Stand-in for the cloud speech SDK's utility (the speech service is not reached from here): it
 * takes the app id given to createUtility and keeps it only when it has the form of a registered
 * id, eight letters and digits; any other id is refused.
 */
package app.speech.core;

import android.content.Context;

import props.PropertyMap;

public class SpeechUtility {
    public static SpeechUtility utility;
    public final String appId;

    public SpeechUtility(String appId) {
        this.appId = appId;
    }

    /** Parses "appid=..." ("k=v,k=v"); gives null and keeps nothing when the id is refused. */
    public static SpeechUtility createUtility(Context context, String params) {
        String appId = new PropertyMap(params, null).getString("appid", "");
        utility = appId.matches("[0-9a-zA-Z]{8}") ? new SpeechUtility(appId) : null;
        return utility;
    }

    public static SpeechUtility getUtility() {
        return utility;
    }
}
