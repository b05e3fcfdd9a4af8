/*
 * Small working replacement for the permission library: asks the activity for the runtime
 * permissions the app needs, through a headless fragment, and calls back with the outcome.
 */
package com.permission.core.request;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Calls back true at once when phone-state and fine-location are both held; otherwise a headless
 * fragment asks, removes itself on the answer, and reports whether all were granted.
 */
public class PermissionHelper {
    public static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION};
    public static final int REQUEST_CODE = 1;

    public interface PermissionListener {
        void onResult(boolean allGranted);
    }

    public static void requestPermission(FragmentActivity activity, PermissionListener listener) {
        boolean allGranted = true;
        for (String permission : PERMISSIONS) {
            allGranted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (allGranted) {
            listener.onResult(true);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.listener = listener;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "permission").commitNow();
        fragment.requestPermissions(PERMISSIONS, REQUEST_CODE);
    }

    public static class RequestFragment extends Fragment {
        public PermissionListener listener;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            boolean allGranted = grantResults.length > 0;
            for (int result : grantResults) {
                allGranted &= result == PackageManager.PERMISSION_GRANTED;
            }
            requireFragmentManager().beginTransaction().remove(this).commit();
            listener.onResult(allGranted);
        }
    }
}
