// Stand-in for the shrunk AndroidX ComponentActivity role under the name the code calls: the
// activity as the owner of a view-model store whose default creation extras Hilt's activity code reads.
package g

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner

interface j_2 : ViewModelStoreOwner, HasDefaultViewModelProviderFactory {
    /** The extras view models of this owner are created with, in their mutable form. */
    override val defaultViewModelCreationExtras: u2.b_2
}
