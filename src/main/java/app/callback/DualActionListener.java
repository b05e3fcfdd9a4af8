/*
 * Pair of no-argument notifications, onStart and onFinish, marking a start and an end.
 */
package app.callback;

public interface DualActionListener {
	void onStart();

	void onFinish();
}
