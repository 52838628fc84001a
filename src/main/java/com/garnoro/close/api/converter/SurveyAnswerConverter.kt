/*
 * Converts survey answers in both directions between SurveyAnswerDto and SurveyAnswer, moving the
 * same five fields: id, question id, chat id, and the integer and string values.
 */
package com.garnoro.close.api.converter

import com.garnoro.close.api.converter.base.GenericConverter
import com.garnoro.close.api.dto.SurveyAnswerDto
import entities.SurveyAnswer

object SurveyAnswerConverter :
    GenericConverter<SurveyAnswer, SurveyAnswerDto>() {

    override fun convertDtoToModel(dto: SurveyAnswerDto): SurveyAnswer {
        return SurveyAnswer(
            id = dto.id,
            surveyQuestionId = dto.surveyQuestionId,
            chatId = dto.chatId,
            valueInt = dto.valueInt,
            valueString = dto.valueString
        )
    }

    /**
     * Named arguments make the different field order harmless; a field added to either type must
     * be mapped in both methods.
     */
    override fun convertModelToDto(model: SurveyAnswer): SurveyAnswerDto {
        return SurveyAnswerDto(
            valueInt = model.valueInt,
            valueString = model.valueString,
            id = model.id,
            surveyQuestionId = model.surveyQuestionId,
            chatId = model.chatId
        )
    }
}
