package viewmodel

/** The activity's view-model store with the activity, as the register fragment's provider names it (Koin's view-model owner). */
typealias SharedViewModelOwner = Vh.a_2
