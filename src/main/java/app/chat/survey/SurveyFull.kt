package app.chat.survey

import entity.SurveyInfo
import relation.SurveyItem

/** A survey with all its questions and their options. */
class SurveyFull(
    var info: SurveyInfo,
    var items: List<SurveyItem>,
)
