/*
 * Its constructor fills a three-option sheet (camera, gallery, remove) plus a cancel row, and gets
 * four launchers from activity.q, one each for permission, camera, gallery and crop. Each launcher
 * has an ImagePickerResultCallback whose kind, 0 to 3, matches that order. The sheet's option
 * listeners are ImagePickerClickListener instances that hold this helper and use its cameraUri and
 * launchers when tapped. startCrop packs a source Uri and options into an intent for
 * CropImageActivity and sends it through cropLauncher, so the crop result reaches the kind 3
 * callback.
 */
package app.image;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.d0_2;

import app.lambdas.LazyInitializer;
import app.time.DateTimeUtils;
import app.views.DialogContainerBinding;

import com.canhub.cropper.CropImageActivity;


import app.parcel2.i_2;

import s4.k_2;

import Yb.m_2;

// Builds the image source dialog and the activity result launchers for picking and cropping.
public final class ImagePickerHelper {
    public final j_2 activity;
    public final ImageActivityCallback callbacks;
    public final ImageActivityProvider imagePickerHost;
    public final LantaViaNavigator dialog;
    public final m_2 cameraUri;
    public final i_2 permissionLauncher;
    public final i_2 cameraLauncher;
    public final i_2 galleryLauncher;
    public final i_2 cropLauncher;

    public ImagePickerHelper(j_2 activity, ImageActivityCallback callbacks, ImageActivityProvider imagePickerHost) {
        this.activity = activity;
        this.callbacks = callbacks;
        this.imagePickerHost = imagePickerHost;
        LantaViaNavigator sheet = new LantaViaNavigator(activity);
        String title = activity.getString(2132018062);
        DialogContainerBinding binding = (DialogContainerBinding) sheet.binding;
        binding.title.setText(title);
        // 0 is View.VISIBLE and 8 is View.GONE throughout this constructor.
        View header = (LinearLayout) binding.header;
        header.setVisibility(0);
        binding.title.setVisibility(0);
        String messageText = activity.getString(2132018061);
        TextView message = binding.message;
        message.setText(messageText);
        header.setVisibility(0);
        message.setVisibility(0);
        ImagePickerClickListener cameraListener = new ImagePickerClickListener(this, 0);
        String cameraText = activity.getString(2132018424);
        // The placeholder is hidden again as each option is filled in, so it stays gone no matter
        // which option blocks run.
        View placeholder = binding.placeholder;
        placeholder.setVisibility(8);
        binding.firstOption.setVisibility(0);
        binding.firstOptionText.setText(cameraText);
        // Listener kinds 0, 1 and 2 map to the first, second and third options: camera, gallery
        // and remove.
        sheet.firstListener = cameraListener;
        ImagePickerClickListener galleryListener = new ImagePickerClickListener(this, 1);
        String galleryText = activity.getString(2132017265);
        placeholder.setVisibility(8);
        binding.secondOption.setVisibility(0);
        binding.secondOptionText.setText(galleryText);
        sheet.secondListener = galleryListener;
        ImagePickerClickListener removeListener = new ImagePickerClickListener(this, 2);
        String removeText = activity.getString(2132017681);
        placeholder.setVisibility(8);
        binding.thirdOption.setVisibility(0);
        binding.thirdOptionText.setText(removeText);
        sheet.thirdListener = removeListener;
        String cancelText = activity.getString(2132017217);
        TextView cancel = binding.cancelText;
        cancel.setText(cancelText);
        binding.cancelContainer.setVisibility(0);
        binding.cancelDivider.setVisibility(0);
        cancel.setVisibility(0);
        // extraOption is never set here, so its divider appears only if the layout already makes
        // that option visible.
        if (binding.extraOption.getVisibility() == 0) {
            binding.extraDivider.setVisibility(0);
        }
        this.dialog = sheet;
        // Lazy, so the camera Uri is built on the first getValue, which happens in the camera
        // branch of the click listener once permission is granted.
        this.cameraUri = DateTimeUtils.lazyOf(new LazyInitializer(7, this));
        // The callback kinds 0 to 3 follow the order of the launchers assigned here: permission,
        // camera, gallery, crop.
        this.permissionLauncher = (i_2) activity.q(new d0_2(3), new ImagePickerResultCallback(this, 0));
        this.cameraLauncher = (i_2) activity.q(new d0_2(6), new ImagePickerResultCallback(this, 1));
        this.galleryLauncher = (i_2) activity.q(new d0_2(1), new ImagePickerResultCallback(this, 2));
        this.cropLauncher = (i_2) activity.q(new d0_2(4), new ImagePickerResultCallback(this, 3));
    }

    public final void startCrop(Context context, Uri uri) {
        // Several fields of k_2 are set, including 95 for I, and a() is called before the options
        // are put into the bundle.
        k_2 cropOptions = new k_2();
        cropOptions.R = false;
        cropOptions.P = false;
        cropOptions.Q = false;
        cropOptions.n = 1;
        cropOptions.o = 1;
        cropOptions.m = true;
        cropOptions.I = 95;
        cropOptions.a();
        // The intent names CropImageActivity explicitly. The source and options travel in a nested
        // bundle, and their key strings must match the ones the cropper activity reads.
        Intent intent = new Intent();
        intent.setClass(context, CropImageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", uri);
        bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", cropOptions);
        intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
        this.cropLauncher.a(intent);
    }
}
