package app.chat.shop

import androidx.lifecycle.Observer
import com.garnoro.close.ui.chat.detail.view.SurveyActionView
import com.garnoro.close.ui.chat.detail.view.WebPageActionBar
import db.ChatDetailBinding
import entity.Show

/**
 * The show of the message in the detail sheet: its message colour is given to the bar the sheet
 * shows ([kind] 0: the survey bar, 1: the web page bar). A null show leaves the bar as it is.
 */
class ChatDetailObserver(private val binding: ChatDetailBinding, private val kind: Int) : Observer<Show?> {
    override fun onChanged(value: Show?) {
        val show = value ?: return
        when (kind) {
            0 -> (binding.surveyView as SurveyActionView).setShowBackgroundColor(show)
            else -> (binding.webPageBar as WebPageActionBar).setShowBackgroundColor(show)
        }
    }
}
