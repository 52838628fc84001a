package app.setup

import app.dispatch2.ProfileSetupViewModel

/**
 * A value transformation chosen by [kind] that also reads [target]: kind 21 turns the profile
 * setup's page index into whether the page's help is shown: on every page that is showing (index
 * not null) unless the setup was opened as its own last page.
 */
class BoundValueMapper(val kind: Int, val target: Any) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? = when (kind) {
        21 -> value != null && !(target as ProfileSetupViewModel).lastPage
        else -> throw IllegalArgumentException("Unknown kind $kind")
    }
}
