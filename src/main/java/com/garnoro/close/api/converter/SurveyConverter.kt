/*
 * Builds a SurveyFull from a SurveyDto plus a chat message uuid supplied by the caller, since the
 * DTO carries none; the questions go through SurveyQuestionConverter.
 */
package com.garnoro.close.api.converter

import relations.SurveyFull
import com.garnoro.close.api.dto.SurveyDto
import entities.SurveyInfo

object SurveyConverter {
    /**
     * Stands outside the DtoToModelConverter hierarchy and needs a second argument:
     * chatMessageUuid is stored on the SurveyInfo next to the DTO's own id and showId.
     */
    fun convertDtoToModelWithExistingProperties(
        dto: SurveyDto,
        chatMessageUuid: String
    ): SurveyFull {
        return SurveyFull().apply {
            survey = SurveyInfo(
                chatMessageUuid = chatMessageUuid,
                id = dto.id,
                showId = dto.showId,
                hasHeaderImage = dto.hasHeaderImage,
                name = dto.name,
                body = dto.body,
                sendButtonText = dto.sendButtonText,
                cancelButtonText = dto.cancelButtonText,
                editButtonText = dto.editButtonText,
                recoverButtonText = dto.recoverButtonText,
                thankYouMessage = dto.thankYouMessage,
                showSubmitButton = dto.showSubmitButton,
                canEdit = dto.canEdit
            )
            items = SurveyQuestionConverter.convertDtoToModel(dto.surveyQuestions)
        }
    }
}
