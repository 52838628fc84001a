package relation

import entity.SurveyInfo

/** A stored survey ([survey], one row of `survey`) with its questions, each with its options. */
class SurveyFull {
    lateinit var survey: SurveyInfo
    var questions: List<SurveyItem> = emptyList()

    /** The questions with their options, as the chat API's converter sets them. */
    var items: List<SurveyItem>
        get() = questions
        set(value) { questions = value }
}
