/*
 * Copies a survey question option DTO field for field into SurveyOption, passing uuid, question
 * id, value, name and sortOrder through unchanged.
 */
package com.garnoro.close.api.converter

import com.garnoro.close.api.converter.base.DtoToModelConverter
import com.garnoro.close.api.dto.SurveyQuestionOptionDto
import entities.SurveyOption

object SurveyQuestionOptionConverter :
    DtoToModelConverter<SurveyOption, SurveyQuestionOptionDto>() {

    override fun convertDtoToModel(dto: SurveyQuestionOptionDto): SurveyOption {
        return SurveyOption(
            uuid = dto.uuid,
            surveyQuestionId = dto.surveyQuestionId,
            value = dto.value,
            name = dto.name,
            sortOrder = dto.sortOrder
        )
    }
}
