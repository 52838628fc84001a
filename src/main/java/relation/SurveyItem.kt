package relation

import entity.SurveyOption
import entity.SurveyQuestion

/** One question of a survey with its options, as read together by the survey DAO. */
class SurveyItem {
    lateinit var question: SurveyQuestion
    var options: List<SurveyOption> = emptyList()
}
