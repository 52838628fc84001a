// Stand-in for the Hilt runtime's context wrapper of a fragment (ViewComponentManager.FragmentContextWrapper), under the name the code calls.
package hilt.activity

import android.content.Context
import android.content.ContextWrapper
import android.view.LayoutInflater
import androidx.fragment.app.Fragment

/**
 * The context a Hilt fragment hands out: wraps the host's context and keeps the [fragment], so
 * views inflated through it can reach the fragment. Its layout inflater is cloned into this
 * context, so views inflated from it get the wrapper as their context.
 */
class FragmentContextWrapper(base: Context, val fragment: Fragment) : ContextWrapper(base) {

    constructor(inflater: LayoutInflater, fragment: Fragment) : this(inflater.context, fragment)

    private var inflater: LayoutInflater? = null

    override fun getSystemService(name: String): Any? {
        if (name != Context.LAYOUT_INFLATER_SERVICE) return baseContext.getSystemService(name)
        return inflater ?: LayoutInflater.from(baseContext).cloneInContext(this).also { inflater = it }
    }
}
