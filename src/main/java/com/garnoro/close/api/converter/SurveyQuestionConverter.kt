/*
 * Converts a survey question DTO into a SurveyItem holding a SurveyQuestion and, when present, its
 * options, and maps the DTO question-type enum to SurveyQuestionType. SurveyConverter hands a
 * survey's question list to this converter, and option conversion is delegated to
 * SurveyQuestionOptionConverter.
 */
package com.garnoro.close.api.converter

import relations.SurveyItem
import com.garnoro.close.api.converter.base.DtoToModelConverter
import com.garnoro.close.api.dto.SurveyQuestionDto
import entities.SurveyQuestion
import enums.SurveyQuestionType

object SurveyQuestionConverter : DtoToModelConverter<SurveyItem, SurveyQuestionDto>() {

    /**
     * The four types map by name, for example SLIDER to SurveyQuestionType.SLIDER; the when is
     * exhaustive, so a new DTO type needs a branch here to compile.
     */
    fun convertSurveyQuestionQuestionTypeEnumDtoToModel(enumDto: SurveyQuestionDto.SurveyQuestionQuestionTypeEnumDto) =
        when (enumDto) {
            SurveyQuestionDto.SurveyQuestionQuestionTypeEnumDto.TEXT -> SurveyQuestionType.TEXT
            SurveyQuestionDto.SurveyQuestionQuestionTypeEnumDto.SLIDER -> SurveyQuestionType.SLIDER
            SurveyQuestionDto.SurveyQuestionQuestionTypeEnumDto.BUTTONS -> SurveyQuestionType.BUTTONS
            SurveyQuestionDto.SurveyQuestionQuestionTypeEnumDto.DETAIL_VIEW_SELECTOR -> SurveyQuestionType.DETAIL_VIEW_SELECTOR
        }

    override fun convertDtoToModel(dto: SurveyQuestionDto): SurveyItem {
        return SurveyItem().apply {
            // minimumValue, maximumValue and maximumLength are copied unchecked for every question
            // type, together with valueInt and valueString.
            question = SurveyQuestion(
                id = dto.id,
                surveyId = dto.surveyId,
                name = dto.name,
                description = dto.description,
                questionType = dto.questionType,
                minimumValue = dto.minimumValue,
                maximumValue = dto.maximumValue,
                maximumLength = dto.maximumLength,
                valueInt = dto.valueInt,
                valueString = dto.valueString
            )
            // Options keep their default when the question has none
            if (dto.optionDtos.isNotEmpty()) {
                options = SurveyQuestionOptionConverter.convertDtoToModel(dto.optionDtos)
            }
        }
    }
}
