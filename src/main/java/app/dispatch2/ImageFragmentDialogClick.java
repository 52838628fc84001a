/*
 * Handles a dialog button press for the image fragment by starting one of its activity launchers.
 * The which argument is ignored, so only the kind fixed at construction decides the action.
 */
package app.dispatch2;

import android.content.DialogInterface;
import android.net.Uri;

import nu.veldezo.event_core.feature.profile.setup.ProfileSetupImageFragment;

import nu.veldezo.event_core.util.UrlLauncher;

public final class ImageFragmentDialogClick implements DialogInterface.OnClickListener {
    public final int kind;
    public final ProfileSetupImageFragment fragment;

    public ImageFragmentDialogClick(ProfileSetupImageFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ProfileSetupImageFragment fragment = this.fragment;
        ProfileSetupImageFragment.Companion companion;
        Uri photoUri;
        switch(this.kind) {
            case 0:
                companion = ProfileSetupImageFragment.Companion;
                // Kind 0 launches the camera with the URI from secondNameLazy only when permission
                // is held. Otherwise it passes the camera permission name to galleryLauncher.
                if (UrlLauncher.hasCameraPermission(fragment)) {
                    photoUri = (Uri) fragment.secondNameLazy.getValue();
                    fragment.cameraLauncher.launch(photoUri);
                } else {
                    fragment.galleryLauncher.launch("android.permission.CAMERA");
                }
                break;
            default:
                fragment.documentLauncher.launch("image/*");
        }

    }
}
