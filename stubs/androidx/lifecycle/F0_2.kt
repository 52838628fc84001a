// Stand-in for the shrunk default extras producer of a lazily created ViewModel, under the name the
// code calls: when no extras are given, the ViewModel is created with empty creation extras.
package androidx.lifecycle

import androidx.lifecycle.viewmodel.CreationExtras

class F0_2 : () -> CreationExtras {
    override fun invoke(): CreationExtras = CreationExtras.Empty
}
