// Stand-in for the shrunk AppCompatActivity under the name the code calls: the published
// AppCompatActivity with the shrunk accessors (context-available listener, delegate, saved state)
// and the view-model factory and extras in the shrunk types that Hilt's activity base overrides.
package n

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.C0_2

abstract class i_2 : AppCompatActivity(), g.j_2 {
    /** The view with [id]; the shrunk activity returns it as found, without a null type. */
    override fun <T : android.view.View> findViewById(id: Int): T = super.findViewById<T>(id) as T


    /** The saved-state registry of this activity, as the delegate setup reads it. */
    @JvmField
    val d_3 = SavedStateAccess(SavedStateReader(savedStateRegistry))

    /** Registers listener to run once this activity has its context. */
    fun o(listener: h.a_2) {
        addOnContextAvailableListener { listener.a(this) }
    }

    /** This activity's AppCompat delegate. */
    fun t(): m_2 {
        val appCompatDelegate = delegate
        return object : m_2() {
            override fun a() = appCompatDelegate.installViewFactory()
            override fun c() = appCompatDelegate.onCreate(null)
        }
    }

    override val defaultViewModelProviderFactory: C0_2
        get() = C0_2(super.defaultViewModelProviderFactory)

    override val defaultViewModelCreationExtras: u2.b_2
        get() = u2.c_2(super.defaultViewModelCreationExtras)
}
