package dialogs

import android.content.Context
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import databinding.DialogBinding

/**
 * The app's dialog: a Material alert dialog whose content ([binding]) shows an image and a
 * description under the title, each only once set.
 */
class EventDialogBuilder(context: Context) : MaterialAlertDialogBuilder(context) {

    /** The dialog's content views. */
    val binding: DialogBinding = DialogBinding.inflate(LayoutInflater.from(context))

    init {
        setView(binding.root)
    }

    /** Shows the drawable [imageId] above the description, tinted with [tint] unless that is null. */
    fun setImage(imageId: Int, tint: ColorStateList?): EventDialogBuilder {
        binding.image.setImageDrawable(AppCompatResources.getDrawable(context, imageId))
        binding.image.imageTintList = tint
        binding.image.visibility = View.VISIBLE
        return this
    }

    /** Shows the drawable [iconId] as the dialog's icon, tinted with [tint] unless that is null. */
    fun setIcon(iconId: Int, tint: ColorStateList?): EventDialogBuilder {
        val icon = ContextCompat.getDrawable(context, iconId)?.mutate()
        if (icon != null && tint != null) icon.setTintList(tint)
        setIcon(icon)
        return this
    }

    /** Shows the string [descriptionId] as the description. */
    fun setDescription(descriptionId: Int): EventDialogBuilder {
        binding.description.setText(descriptionId)
        binding.description.visibility = View.VISIBLE
        return this
    }

    /** The title [title]. */
    fun setTitleText(title: CharSequence): EventDialogBuilder {
        setTitle(title)
        return this
    }

    /** A positive button labelled [text]; the dialog closes on click, after [listener] if given. */
    fun setPositiveButtonText(text: CharSequence, listener: DialogInterface.OnClickListener?): EventDialogBuilder {
        setPositiveButton(text, listener)
        return this
    }

    /** A negative button labelled [textId] that only closes the dialog. */
    fun setNegativeButton(textId: Int): EventDialogBuilder {
        setNegativeButton(textId, null)
        return this
    }

    /** A negative button labelled [text]; the dialog closes on click, after [listener] if given. */
    fun setNegativeButtonText(text: CharSequence, listener: DialogInterface.OnClickListener?): EventDialogBuilder {
        setNegativeButton(text, listener)
        return this
    }
}
