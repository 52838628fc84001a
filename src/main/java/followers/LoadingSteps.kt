package followers

import viewmodel.ScopedViewModel

/** Marks the start of a follower list request: the view model is loading. */
fun ScopedViewModel.loadPending() = startLoading()

/** Marks the end of a follower list request, whether it succeeded or not. */
fun ScopedViewModel.syncPending() = stopLoading()
