package actions

import app.chat.shop.ChatMessageBinder
import entity.SurveyOption

/**
 * The option picked in the detail sheet's survey selector ([kind] 7, [target] the sheet's survey
 * binder): it becomes the view model's picked option, which the sheet hands to the survey row.
 */
class ChannelFetchAction(val kind: Int, val target: Any) : (SurveyOption) -> Unit {
    override fun invoke(option: SurveyOption) {
        (target as ChatMessageBinder).viewModel.actionEvent.value = option
    }
}
