package ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment

/** Runs [action] on each click of [view]. */
fun onClick(view: View, action: (View) -> Unit) {
    view.setOnClickListener { action(it) }
}

/**
 * Hands each result that [fragment]'s parent fragment manager receives under [requestKey] to
 * [listener], with the key and the result's bundle, while [fragment] is at least started.
 */
fun onFragmentResult(fragment: Fragment, requestKey: String, listener: (String, Bundle) -> Unit) {
    fragment.parentFragmentManager.setFragmentResultListener(requestKey, fragment) { key, bundle -> listener(key, bundle) }
}
