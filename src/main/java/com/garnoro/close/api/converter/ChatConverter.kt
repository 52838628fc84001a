/*
 * Maps chats between ChatDto and the Chat model in both directions, passing the fields across in
 * the same order.
 */
package com.garnoro.close.api.converter

import com.garnoro.close.api.converter.base.GenericConverter
import com.garnoro.close.api.dto.ChatDto
import com.garnoro.close.api.dto.PhoneContactDto
import hb.Chat

object ChatConverter : GenericConverter<Chat, ChatDto>() {

	/**
	 * Invited phone contacts collapse to their phoneNumber strings, and convertModelToDto wraps
	 * each string in a new PhoneContactDto, so a round trip keeps only the numbers.
	 */
	override fun convertDtoToModel(dto: ChatDto): Chat {
		return Chat(
			dto.id,
			dto.showId,
			dto.adminUserId,
			dto.unreadMessages,
			dto.userIds,
			dto.invitedUserIds,
			dto.invitedPhoneNumbers.map { it.phoneNumber },
			dto.publicId)
	}

	override fun convertModelToDto(model: Chat): ChatDto {
		return ChatDto(model.id,
			model.showId,
			model.adminUserId,
			model.unreadMessages,
			model.userIds,
			model.invitedUserIds,
			model.invitedPhoneNumbers.map { PhoneContactDto(it) },
			model.publicId)
	}
}
