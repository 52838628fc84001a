package weatheralert

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/**
 * The alert that the weather alert sheet details, read from the sheet's arguments: its title, its
 * description and the address of its full text.
 */
class WeatherAlertViewModel(handle: SavedStateHandle) : ViewModel() {
    val title: String? = handle["title"]
    val description: String? = handle["description"]
    val detailsUrl: String? = handle["detailsUrl"]
}
