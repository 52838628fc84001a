// Stand-in for the view model store owner that Koin's view model lookup is handed, under the name
// the code calls.
package app.auth

import androidx.lifecycle.ViewModelStoreOwner

interface AuthSession : ViewModelStoreOwner
