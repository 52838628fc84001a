/*
 * Handles a tap in the image source dialog by sending it to one of ImagePickerHelper's launchers
 * or to its host, chosen by kind; the which argument is not used.
 */
package app.image;

import android.content.DialogInterface;
import android.net.Uri;

import M1.c_2;

// Option handlers of the image source dialog; kind selects camera, gallery or removal.
public final class ImagePickerClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final ImagePickerHelper helper;

    public ImagePickerClickListener(ImagePickerHelper helper, int kind) {
        this.kind = kind;
        this.helper = helper;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (kind) {
            case 0: {
                ImagePickerHelper helper = this.helper;
                // A result of 0 matches PackageManager.PERMISSION_GRANTED. Only then is the camera
                // started, with the lazily created cameraUri; otherwise only the permission
                // request is made, and the camera does not open on this tap.
                if (c_2.a(helper.activity, "android.permission.CAMERA") == 0) {
                    Uri uri = (Uri) helper.cameraUri.getValue();
                    helper.cameraLauncher.a(uri);
                } else {
                    helper.permissionLauncher.a("android.permission.CAMERA");
                }
                return;
            }
            case 1:
                this.helper.galleryLauncher.a("image/*");
                return;
            default: {
                // Every kind other than 0 and 1 ends up here.
                this.helper.imagePickerHost.invoke();
                return;
            }
        }
    }
}
