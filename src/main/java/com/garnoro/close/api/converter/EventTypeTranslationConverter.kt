/*
 * Expands one EventTypeTranslationDto into a list with one EventTypeTranslation per translations
 * entry, each holding the dto's shared type with that entry's label and translation.
 */
package com.garnoro.close.api.converter

import com.garnoro.close.api.converter.base.DtoToModelConverter
import com.garnoro.close.api.dto.EventTypeTranslationDto
import hb.EventTypeTranslation

object EventTypeTranslationConverter : DtoToModelConverter<List<EventTypeTranslation>, EventTypeTranslationDto>() {
	override fun convertDtoToModel(dto: EventTypeTranslationDto): List<EventTypeTranslation> {
		val list = mutableListOf<EventTypeTranslation>()
		val type = dto.type
		// An empty translations list gives an empty result.
		for (itemDto in dto.translations) {
			list += EventTypeTranslation(type, itemDto.label, itemDto.translation)
		}
		return list
	}
}
