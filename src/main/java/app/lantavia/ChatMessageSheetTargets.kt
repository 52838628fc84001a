package app.lantavia

import app.args.ChatMessageArgs
import app.chat.SurveyResultCallback

/** The survey row whose question gets the option picked in this sheet; null when no row opened it. */
val ChatMessageSheet.surveyOptionTarget: ChatMessageArgs?
    get() = surveyArgs

/** Where the survey submitted in this sheet goes; null when no row opened it. */
val ChatMessageSheet.surveySubmitTarget: SurveyResultCallback?
    get() = resultCallback

/** Closes the sheet once the current state allows it. */
fun ChatMessageSheet.closeSheet() {
    dismissAllowingStateLoss()
}
