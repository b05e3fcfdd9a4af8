/*
 * Drives a cold start as a user would and records where it lands. The server's base URL goes into
 * the system property wifispeed.baseUrl before any activity exists. The splash is built from the
 * launch intent, its dialog is confirmed and its permission request is granted, and then the
 * looper is stepped until the splash starts the next screen. That intent builds MainActivity,
 * whose visible texts go to print and whose decor view is drawn to a PNG; the server stops in
 * finally however the run ends.
 */
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hh.wifispeed.MainActivity;
import com.hh.wifispeed.R;
import com.hh.wifispeed.activity.HomeSplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.time.Duration;

import server.ApiServer;

/**
 * Starts the app under Robolectric against the API server stand-in on loopback: launches it as
 * the launcher does, agrees to the consent, lets the start run to the main screen, prints what
 * that screen shows and saves a picture of it to target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        ApiServer server = new ApiServer();
        System.setProperty("wifispeed.baseUrl", server.baseUrl());
        try {
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            // setup() takes the activity through create, start and resume, so the dialog from its
            // start is already up here.
            HomeSplashActivity splash = Robolectric.buildActivity(HomeSplashActivity.class, launch).setup().get();
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
            ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
            splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
            Intent next = null;
            // Each turn moves the paused main looper 10 ms ahead and sleeps 5 ms of real time so
            // other threads can progress. Intents without a component are dropped, since
            // getNextStartedActivity removes what it returns, and at most 1000 turns run.
            for (int turn = 0; turn < 1000 && (next == null || next.getComponent() == null); turn++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
                Thread.sleep(5);
                next = shadowOf(splash).getNextStartedActivity();
            }
            MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            View screen = main.getWindow().getDecorView();
            System.out.println("Main screen (" + main.getClass().getSimpleName() + ") shows:");
            print(screen);
            // EXACTLY specs fix the decor view at 1080 by 1920 pixels, and layout places it at the
            // origin, so draw has real bounds.
            screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            screen.layout(0, 0, 1080, 1920);
            // ARGB_8888 takes 4 bytes a pixel: 1080 × 1920 × 4 = 8,294,400 bytes.
            Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Saved target/main-screen.png");
        } finally {
            server.stop();
        }
    }

    /**
     * Walks the tree depth first. A view that is not shown, whether by itself or through an
     * ancestor, is skipped along with all its children, and only TextViews with non-empty text are
     * printed.
     */
    public static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
