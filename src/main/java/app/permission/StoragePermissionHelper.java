/*
 * Runs a storage permission request for a DressFragment, ending in generatePoster once the
 * permissions are granted. requestStoragePermissions starts the flow; the fragment must pass its
 * permission results to onRequestPermissionsResult. WeakProceedCallback lets the fragment's
 * rationale step continue the request without holding the fragment strongly. Request code 0 is the
 * poster request, and code 1 grants pendingCallback, a static slot cleared after each code-1
 * result.
 */
package app.permission;

import android.Manifest;

import com.ralretro.gm.dress.ui.fragment.DressFragment;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

import java.lang.ref.WeakReference;

public final class StoragePermissionHelper {
    /**
     * Both arrays hold the same two permissions; the rationale array is the one checked for code-1
     * denials.
     */
    public static final String[] storagePermissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static final String[] storagePermissionsRationale = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static String[] getStoragePermissions() {
        return storagePermissions;
    }
    /**
     * When already granted, the poster is generated at once. When PermissionUtils.shouldShowRequestPermissionRationale holds, the request goes
     * through continueRequest, whose callback requests again with code 0. Otherwise the request is
     * made directly.
     */
    public static void requestStoragePermissions(final DressFragment fragment) {
        if (PermissionUtils.hasSelfPermissions(fragment.requireActivity(), storagePermissions)) {
            fragment.generatePoster();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(fragment, storagePermissions)) {
            fragment.continueRequest(new WeakProceedCallback(fragment));
        } else {
            fragment.requestPermissions(storagePermissions, 0);
        }

    }

    /**
     * On a denial, the retry dialog appears when the system would no longer show a rationale (the
     * user declined with no further prompts); otherwise showLoadError is called. Other request
     * codes are ignored.
     */
    public static void onRequestPermissionsResult(DressFragment fragment, int requestCode, int[] grantResults) {
        if (requestCode == 0) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                fragment.generatePoster();
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(fragment, storagePermissions)) {
                fragment.showRetryDialog();
            } else {
                fragment.showLoadError();
            }
        } else if (requestCode == 1) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                if (pendingCallback != null) {
                    pendingCallback.grant();
                }
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(fragment, storagePermissionsRationale)) {
                fragment.showRetryDialog();
            } else {
                fragment.showLoadError();
            }

            // Cleared whether or not the grant succeeded, so a pending callback runs at most once.
            pendingCallback = null;
        }
    }

    /**
     * Static, so it is shared by every fragment; a code-1 result grants it and then clears it.
     */
    public static GrantableRequest pendingCallback;

    public static final class WeakProceedCallback implements PermissionRequest {
        /**
         * Held weakly so a pending rationale callback does not keep the fragment alive; proceed
         * does nothing once the fragment has been collected.
         */
        public final WeakReference<DressFragment> fragmentRef;

        @Override
        public void proceed() {
            DressFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }

            // 请求相册和读写权限
            fragment.requestPermissions(getStoragePermissions(), 0);
        }

        public WeakProceedCallback(DressFragment fragment) {
            super();
            this.fragmentRef = new WeakReference<>(fragment);
        }
    }
}
