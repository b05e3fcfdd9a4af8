/*
 * Measures sound level for TestNoiceActivity. start sets running and launches a thread that reads
 * PCM blocks from the microphone about every 100 ms. decibels turns each block into a level, and
 * show keeps the last ten readings and posts the gauge, marker, text and listener update to the UI
 * thread. Recording continues until running is false or the thread is interrupted; then the
 * AudioRecord is stopped and released.
 */
package core.speed.app.util;

import android.annotation.SuppressLint;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.hh.wifispeed.activity.TestNoiceActivity;

import java.util.Locale;

import app.callback.ListenerMarker;

/**
 * Reads the microphone through AudioRecord on a background thread, turns each buffer's mean
 * power into decibels, and shows the value on the screen's gauge, marker and result text.
 */
public class NoiseDetector {
    public static final int SAMPLE_RATE = 8000;
    public static final String[] LEVELS = {"非常安静", "安静", "一般", "吵闹", "非常吵闹"};
    public final TestNoiceActivity activity;
    public final ListenerMarker listener;
    /**
     * Volatile, so a false written from another thread is seen by the recording loop.
     */
    public volatile boolean running = false;
    // the last readings, newest last
    public final float[] dbValues = new float[10];

    public NoiseDetector(TestNoiceActivity activity, ListenerMarker listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void start() {
        running = true;
        new Thread(this::record, "NoiseDetector").start();
    }

    @SuppressLint("MissingPermission")
    public void record() {
        int size = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        AudioRecord audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, size);
        short[] buffer = new short[size];
        audioRecord.startRecording();
        while (running) {
            int read = audioRecord.read(buffer, 0, size);
            if (read > 0) {
                show(decibels(buffer, read));
            }
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                break;
            }
        }
        audioRecord.stop();
        audioRecord.release();
    }

    /** 10·log10 of the mean square of the samples; silence gives 0. */
    public static float decibels(short[] buffer, int read) {
        double sum = 0;
        for (int i = 0; i < read; i++) {
            // Each square is at most 32768 squared, which fits an int; the running sum is a
            // double.
            sum += buffer[i] * buffer[i];
        }
        double mean = sum / read;
        // A mean square below 1 would give a negative value, so it maps to 0. Example: samples all
        // of amplitude 1000 give a mean of 1,000,000, which is 60 dB.
        return mean < 1 ? 0 : (float) (10 * Math.log10(mean));
    }

    public void show(float db) {
        System.arraycopy(dbValues, 1, dbValues, 0, dbValues.length - 1);
        dbValues[dbValues.length - 1] = db;
        // Each 20 dB is one level, capped at the last: 45 dB gives index 2 and 95 dB gives index
        // 4.
        int level = Math.min(LEVELS.length - 1, (int) (db / 20));
        activity.runOnUiThread(() -> {
            // A reading of 60 dB fills 60% of the gauge and turns the marker to 240*60/100+60 =
            // 204.
            int progress = Math.min(100, Math.round(db));
            activity.progressBar.setProgress(progress);
            activity.img_marker.setRotation(240 * progress / 100 + 60);
            activity.tv_result.setText(String.format(Locale.US, "%.1fdB", db));
            listener.onMarkDbValue(LEVELS[level], dbValues, level);
        });
    }
}
