/*
 * Handles the gender popup menu and the window insets of the settings screen. A menu click uses
 * the item id as an index into genderOptions and stores that option in the view model's
 * genderInput. Caption bar and system bar insets become the layout's left, right and top margins.
 */
package seltavia

import android.view.MenuItem
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import androidx.appcompat.widget.PopupMenu
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsCompat.Type
import androidx.core.view.updateLayoutParams
import nu.veldezo.event_core.feature.settings.editprofile.gender.SettingsSeltaViaFragment

/** Handles clicks on the gender menu and applies the window insets to the layout */
class GenderMenuItemListener(
    val fragment: SettingsSeltaViaFragment
) : PopupMenu.OnMenuItemClickListener, OnApplyWindowInsetsListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Set the clicked gender type
        val gender = fragment.genderOptions[item.itemId]
        fragment.viewModel.genderInput.value = gender
        return true
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val typeInsets = insets.getInsets(Type.captionBar() or Type.systemBars())
        // The bottom margin is left unchanged.
        fragment.binding.layout.updateLayoutParams<MarginLayoutParams> {
            leftMargin = typeInsets.left
            rightMargin = typeInsets.right
            topMargin = typeInsets.top
        }
        // The insets are returned unconsumed, so child views still receive them.
        return insets
    }
}
