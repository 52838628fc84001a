/*
 * Supplies values for an ImageActivity on demand, chosen by the kind fixed at construction. These
 * are clearing the selected Uri, building the image picker helper, building the loading dialog,
 * and reading the type, location id and customization from the launching intent. Kind 1 wires the
 * picker to an ImageActivityCallback of kind 4 and to a kind-0 provider of this class. The helper
 * can then both store a picked image and clear the selection.
 */
package app.image

import android.view.View
import android.view.ViewGroup
import app.auth.CustomizationArgs
import app.media.handlers.DimensionUtils
import app.ui.LoadingDialogFactory
import nu.veldezo.sportid.image.ImageActivity
import nu.veldezo.sportid.image.`ImageViewModel$Type` as Type

class ImageActivityProvider(private val activity: ImageActivity, private val kind: Int) : Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                // Unit is returned after clearing because Function0<Any> needs a non-null result.
                activity.viewModel.selectedUri.value = null;
                val result = Unit;
                result
            }
            1 -> {
                ImagePickerHelper(activity, ImageActivityCallback(activity, 4), ImageActivityProvider(activity, 0));
            }
            2 -> {
                val group = activity.findViewById<View>(android.R.id.content) as ViewGroup;
                // The !! throws NullPointerException if this drawable cannot be loaded.
                val drawable = activity.getDrawable(2131231463)!!;
                val color = DimensionUtils.resolveAttr(activity, 2130968889);
                val title = activity.getString(2132017568);
                val message = activity.getString(2132018471);
                val loadingDialog = LoadingDialogFactory.create(group, drawable, color, title, message);
                // The dialog's text is blanked right after creation.
                loadingDialog.setText("");
                loadingDialog;
            }
            // The cast throws if the "type" extra is absent or of another type, so the launching
            // intent must carry it.
            3 -> {
                (activity.getIntent().getSerializableExtra("type") as Type);
            }
            4 -> {
                // A missing location_id yields -1, boxed as a Long to fit the Any return type.
                java.lang.Long.valueOf(activity.getIntent().getLongExtra("location_id", -1.toLong()));
            }
            else -> {
                // When the customization extra is absent, CustomizationArgs(null, null) is
                // returned, so this kind never yields null.
                val customization = activity.getIntent().getParcelableExtra<CustomizationArgs>("extra_customization");
                if (customization != null) {
                    customization
                } else {
                    CustomizationArgs(null, null);
                };
            }
        }
    }

}
