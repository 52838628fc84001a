/*
 * Maps one timetable time slot DTO onto a ReadReceipt row, keeping the begin and end times, name,
 * description, countdown target and sort order, and linking it back through timetableUuid.
 */
package com.garnoro.close.api.converter

import com.garnoro.close.api.converter.base.DtoToModelConverter
import com.garnoro.close.api.dto.TimetableTimeSlotDto
import entities.ReadReceipt

object TimetableTimeSlotConverter :
    DtoToModelConverter<ReadReceipt, TimetableTimeSlotDto>() {

    override fun convertDtoToModel(dto: TimetableTimeSlotDto): ReadReceipt =
        ReadReceipt(
            uuid = dto.uuid,
            timetableUuid = dto.timetableUuid,
            beginTime = dto.beginTime,
            endTime = dto.endTime,
            name = dto.name,
            description = dto.description,
            countdownTo = dto.countdownTo,
            sortOrder = dto.sortOrder,
        )
}
