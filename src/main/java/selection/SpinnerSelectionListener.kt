package selection

import android.view.View
import android.widget.AdapterView
import com.garnoro.close.ui.chat.detail.view.SurveyActionView

/** The selector of a detail sheet's survey bar: the entry picked becomes the bar's picked option. */
class SpinnerSelectionListener(private val surveyView: SurveyActionView) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        surveyView.selectPosition(position)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        surveyView.selectPosition(-1)
    }
}
