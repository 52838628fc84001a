/*
 * Builds the view binding for the start-number setup layout. Each required child is looked up by
 * id. The first missing one throws NullPointerException with its resource name. The root must be a
 * ScrollView. The included layout is bound through its own binding class. The found views are then
 * passed to the binding constructor.
 */
package app.dispatch2

import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import nu.veldezo.event_core.components.EventButton
import nu.veldezo.event_core.databinding.FragmentProfileSetupStartNumberBinding
import nu.veldezo.event_core.databinding.IncludedLayoutBinding

public class StartNumberBinder : Function1<View, FragmentProfileSetupStartNumberBinding> {
  public override operator fun invoke(view: View): FragmentProfileSetupStartNumberBinding {
    val buttonId = 2131362245
    val button = ViewBindings.findChildViewById<EventButton>(view, buttonId)
    // getResourceName turns the numeric id into its resource name, so the message says which view
    // was missing.
    if (button == null) throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(buttonId))
    val layoutId = 2131362257
    val layout = ViewBindings.findChildViewById<ConstraintLayout>(view, layoutId)
    if (layout == null) throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(layoutId))
    // The root itself must be a ScrollView; any other root type throws ClassCastException.
    val scrollView = view as ScrollView
    val secondButtonId = 2131363308
    val secondButton = ViewBindings.findChildViewById<EventButton>(view, secondButtonId)
    if (secondButton == null) throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(secondButtonId))
    val includedId = 2131363385
    val includedView = ViewBindings.findChildViewById<View>(view, includedId)
    if (includedView == null) throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(includedId))
    // The included child view is wrapped by its own binding, which checks that layout's children
    // in turn.
    val included = IncludedLayoutBinding.bind(includedView)
    val textId = 2131363408
    val text = ViewBindings.findChildViewById<TextView>(view, textId)
    if (text == null) throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(textId))
    val labelId = 2131363517
    val label = ViewBindings.findChildViewById<TextView>(view, labelId)
    if (label == null) throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(labelId))
    // The ScrollView is passed twice, once as the root and once as a view field.
    val binding = FragmentProfileSetupStartNumberBinding(scrollView, button, layout, scrollView, secondButton, included, label)
    return binding
  }

  public companion object {
    /**
     * The binder has no fields, so this one shared instance serves every bind call.
     */
    @JvmField
    public val BINDING_FACTORY: StartNumberBinder = StartNumberBinder()
  }
}
