// Stand-in for the shrunk AndroidX MediatorLiveData as a combined LiveData holds it (the mediator its
// sources' observers write to) under the name the code calls.
package androidx.lifecycle

open class Z_2 : X_2()
