/*
 * Builds a MessageMetadata from a TimetableDto, filling its timetable with the DTO's colour and
 * display settings and its timeSlots through TimetableTimeSlotConverter.
 */
package com.garnoro.close.api.converter

import relations.MessageMetadata
import com.garnoro.close.api.converter.base.DtoToModelConverter
import com.garnoro.close.api.dto.TimetableDto
import entities.Timetable

object TimetableConverter : DtoToModelConverter<MessageMetadata, TimetableDto>() {

    override fun convertDtoToModel(dto: TimetableDto): MessageMetadata = MessageMetadata().apply {
        // The colour values, display flags and hideWidgetAt are passed through as they are, with
        // no parsing or checking at this step.
        timetable = Timetable(
            uuid = dto.uuid,
            beginTimeColor = dto.beginTimeColor,
            endTimeColor = dto.endTimeColor,
            nameColor = dto.nameColor,
            backgroundColor = dto.backgroundColor,
            separatorColor = dto.separatorColor,
            arrowColor = dto.arrowColor,
            countdownTimeColor = dto.countdownTimeColor,
            countdownNameColor = dto.countdownNameColor,
            displayEndTimes = dto.displayEndTimes,
            displayDates = dto.displayDates,
            hideWidgetAt = dto.hideWidgetAt
        )
        timeSlots = TimetableTimeSlotConverter.convertDtoToModel(dto.timeSlots)
    }
}
