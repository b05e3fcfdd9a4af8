/*
 * Single callback receiving a label string, a float array of values and an int level.
 */
package app.callback;

public interface ListenerMarker {
    void onMarkDbValue(String label, float[] dbValues, int level);
}
