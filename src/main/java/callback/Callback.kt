package callback

import entity.SurveyAnswer

/** Takes the answers given in a chat to its survey; null when the chat has no survey. */
fun interface Callback {
    fun onAnswers(answers: List<SurveyAnswer>?)
}
