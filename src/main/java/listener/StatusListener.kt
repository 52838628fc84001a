package listener

import relation.SurveyFull

/** Told once a survey's answers were handed on. */
fun interface StatusListener {
    fun onLoaded(survey: SurveyFull)
}
