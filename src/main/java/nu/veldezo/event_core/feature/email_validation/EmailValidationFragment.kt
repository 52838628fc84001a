package nu.veldezo.event_core.feature.email_validation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import nu.veldezo.event_core.R

/**
 * The e-mail validation destination (EmailValidationDirections): tells the user that the address
 * they registered or logged in with, its "email" argument, still has to be confirmed.
 */
class EmailValidationFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            id = R.id.email_validation_text
            val padding = (24 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
            text = getString(R.string.email_validation_message, requireArguments().getString("email"))
        }
}
