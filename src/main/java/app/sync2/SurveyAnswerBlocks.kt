package app.sync2

import callback.Callback
import entity.SurveyAnswer
import listener.StatusListener
import relation.SurveyFull

/** Hands the answers given in chat [chatId] to [survey] on, then tells [completionHandler]. */
class SurveyAnswerLoaderBlock(
    val headerBinding: HeaderBinding,
    val chatId: Long,
    private val answers: List<SurveyAnswer>,
    private val answerHandler: Callback,
    private val survey: SurveyFull,
    private val completionHandler: StatusListener,
) : Runnable {
    override fun run() {
        answerHandler.onAnswers(answers)
        completionHandler.onLoaded(survey)
    }
}

/** Clears the survey view: there are no answers to show. */
class ClearSurveyBlock(private val answerHandler: Callback) : Runnable {
    override fun run() = answerHandler.onAnswers(null)
}
