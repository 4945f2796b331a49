// Stand-in for the pick-media library's permission helper (not served by any registry): runs the
// callback when the permissions are held, else asks for them through a headless fragment and runs
// it once they are granted; a refusal shows the hint.
package com.quexin.pickmedialib;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class PermissionUtils {

    public interface OnGrantedListener {
        void onGranted();
    }

    public static void requestPermissions(FragmentManager fragmentManager, Activity activity, String hint,
                                          OnGrantedListener listener, String... permissions) {
        boolean granted = true;
        for (String permission : permissions) {
            granted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            listener.onGranted();
            return;
        }
        RequestFragment fragment = new RequestFragment(hint, listener);
        fragmentManager.beginTransaction().add(fragment, "permission").commitNow();
        fragment.requestPermissions(permissions, 1);
    }

    public static class RequestFragment extends Fragment {
        private final String hint;
        private final OnGrantedListener listener;

        public RequestFragment() {
            this(null, null);
        }

        RequestFragment(String hint, OnGrantedListener listener) {
            this.hint = hint;
            this.listener = listener;
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            if (granted && listener != null) {
                listener.onGranted();
            } else if (!granted) {
                Toast.makeText(requireContext(), hint, Toast.LENGTH_SHORT).show();
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
