/*
 * Runs one of several actions for an ImageActivity, chosen by the kind fixed at construction. Kind
 * 0 builds and shows a five-button dialog from the picker helper. Kind 1 shows the loading dialog
 * with a message. Kinds 2 and 3 return the launching email extra as the result and finish. Any
 * other kind stores its argument as the view model's selected Uri. ImageActivityProvider hands a
 * kind-4 instance to ImagePickerHelper.
 */
package app.image

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import app.widget.DialogClickListener
import app.widget.LoadingDialog
import nu.veldezo.sportid.image.ImageActivity

class ImageActivityCallback(private val activity: ImageActivity, private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        when (kind) {
            0 -> {
                // imageSource.value is cast to ImagePickerHelper, so it must already hold one; any
                // other type throws ClassCastException.
                val dialog = (activity.imageSource.value as ImagePickerHelper).dialog;
                val builder = AlertDialog.Builder(dialog.context, 2132083462);
                val binding = dialog.binding;
                // setCancelable(false) leaves the dialog open until code closes it; each button
                // listener gets alertDialog plus its own index, 0 to 4, so one listener class
                // serves all five buttons.
                val alertDialog = builder.setView(binding.root).setCancelable(false).create();
                binding.button1.setOnClickListener(DialogClickListener(dialog, alertDialog, 0));
                binding.button2.setOnClickListener(DialogClickListener(dialog, alertDialog, 1));
                binding.button3.setOnClickListener(DialogClickListener(dialog, alertDialog, 2));
                binding.button4.setOnClickListener(DialogClickListener(dialog, alertDialog, 3));
                binding.button5.setOnClickListener(DialogClickListener(dialog, alertDialog, 4));
                alertDialog.show();
            }
            // The argument must be an Int passed to setMessage before show, so the dialog opens
            // with the new text; tintColor.value must hold a LoadingDialog.
            1 -> {
                (activity.tintColor.value as LoadingDialog).setMessage((it as Int));
                (activity.tintColor.value as LoadingDialog).show();
            }
            // Only true finishes the activity; false does nothing, and a non-Boolean argument
            // throws ClassCastException.
            2 -> if (it as Boolean) {
                val intent = Intent();
                intent.putExtra("extra_email", activity.getIntent().getStringExtra("extra_email"));
                // -1 is Activity.RESULT_OK; a missing email extra is passed on as null.
                activity.setResult(-1, intent);
                activity.finish();
            }
            // Same result as kind 2, but unconditional, so the argument is ignored.
            3 -> {
                val intent = Intent();
                intent.putExtra("extra_email", activity.getIntent().getStringExtra("extra_email"));
                activity.setResult(-1, intent);
                activity.finish();
            }
            else -> {
                // The non-null cast throws on a null argument.
                activity.viewModel.selectedUri.value = (it as Uri);
            }
        }
    }

}
