/*
 * Recolors a chat detail bar from an observed show: type 0 targets the survey view, any other type
 * targets the web page bar, and a null show changes nothing.
 */
package app.chat.shop

import androidx.lifecycle.Observer

import com.garnoro.close.ui.chat.detail.view.SurveyActionView
import com.garnoro.close.ui.chat.detail.view.WebPageActionBar

import app.data.model.Show
import db.ChatDetailBinding

class ActionBarBackgroundObserver(private val dialogBinding: ChatDetailBinding, private val type: Int) : Observer<Any?>
{
    override fun onChanged(shows: Any?)
    {
        val show = shows as Show?
        when (type)
        {
            0 -> { show?.let { (dialogBinding.surveyView as SurveyActionView).setShowBackgroundColor(it) } }
            else -> { show?.let { (dialogBinding.webPageBar as WebPageActionBar).setShowBackgroundColor(it) } }
        }
    }
}
