package ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import eventdetail.EventDetailViewModel

/** The event detail view model of [fragment]'s activity, looked up on first use. */
class DetailViewModelHolder(private val fragment: Fragment) {
    val viewModel: EventDetailViewModel by lazy {
        ViewModelProvider(fragment.requireActivity())[EventDetailViewModel::class.java]
    }
}

/** A holder of the activity's event detail view model for [fragment], looked up on first use. */
fun lazyDetailViewModel(fragment: Fragment): DetailViewModelHolder = DetailViewModelHolder(fragment)
