package submit

import app.chat.shop.ChatMessageBinder
import java.util.concurrent.Callable

/**
 * The submit button of the detail sheet's survey bar ([kind] 24, [target] the sheet's survey
 * binder): it reports the survey as submitted, so the sheet sends it and closes.
 */
class SubmitSurveyListener(val kind: Int, val target: Any) : Callable<Unit> {
    override fun call() {
        (target as ChatMessageBinder).viewModel.surveySubmittedLiveData.value = true
    }
}
