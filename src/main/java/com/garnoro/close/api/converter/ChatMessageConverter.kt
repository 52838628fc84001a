/*
 * Turns a ChatMessageDto from the backend into a ChatMessage model, in one direction only. The
 * origin is mapped to a SenderType, sticky messages get an info-space sort order, and images are
 * converted separately. A separate function maps message-type enums to MessageKind.
 */
package com.garnoro.close.api.converter

import com.garnoro.close.api.converter.base.DtoToModelConverter
import com.garnoro.close.api.dto.ChatMessageDto
import hb.ChatMessage
import k.MessageKind
import k.SenderType

object ChatMessageConverter: DtoToModelConverter<ChatMessage, ChatMessageDto>() {

	/**
	 * Maps each dto type to the MessageKind of the same name; the when has no else branch, so a
	 * new ChatMessageTypeEnumDto constant stops compilation until a case is added here.
	 */
	fun convertChatMessageTypeEnumDtoToModel(enumDto: ChatMessageDto.ChatMessageTypeEnumDto): MessageKind = when (enumDto) {
		ChatMessageDto.ChatMessageTypeEnumDto.TEXT -> MessageKind.TEXT
		ChatMessageDto.ChatMessageTypeEnumDto.IMAGE -> MessageKind.IMAGE
		ChatMessageDto.ChatMessageTypeEnumDto.VIDEO -> MessageKind.VIDEO
		ChatMessageDto.ChatMessageTypeEnumDto.WEB_PAGE -> MessageKind.WEB_PAGE
		ChatMessageDto.ChatMessageTypeEnumDto.WEB_WIDGET -> MessageKind.WEB_WIDGET
		ChatMessageDto.ChatMessageTypeEnumDto.PURCHASED_ITEM_COLLECTION -> MessageKind.PURCHASED_ITEM_COLLECTION
		ChatMessageDto.ChatMessageTypeEnumDto.SHOP_PRODUCT -> MessageKind.SHOP_PRODUCT
		ChatMessageDto.ChatMessageTypeEnumDto.SURVEY -> MessageKind.SURVEY
		ChatMessageDto.ChatMessageTypeEnumDto.COUNTDOWN_CLOCK -> MessageKind.COUNTDOWN_CLOCK
		ChatMessageDto.ChatMessageTypeEnumDto.SCREEN_TAKEOVER -> MessageKind.SCREEN_TAKEOVER
		ChatMessageDto.ChatMessageTypeEnumDto.LINK -> MessageKind.LINK
		ChatMessageDto.ChatMessageTypeEnumDto.SOCIAL_MEDIA_BUTTONS -> MessageKind.SOCIAL_MEDIA_BUTTONS
		ChatMessageDto.ChatMessageTypeEnumDto.MOVEMENT_DEMONSTRATOR -> MessageKind.MOVEMENT_DEMONSTRATOR
		ChatMessageDto.ChatMessageTypeEnumDto.LINKEDIN -> MessageKind.LINKEDIN
		ChatMessageDto.ChatMessageTypeEnumDto.HEADING_1 -> MessageKind.HEADING_1
		ChatMessageDto.ChatMessageTypeEnumDto.ACTION_TRIGGER -> MessageKind.ACTION_TRIGGER
	}

	override fun convertDtoToModel(dto: ChatMessageDto): ChatMessage {

		// This when is exhaustive as well, so a new origin constant also needs a case here.
		val senderType = when (dto.origin) {
			ChatMessageDto.ChatMessageOriginEnumDto.APP_USER -> SenderType.APP_USER
			ChatMessageDto.ChatMessageOriginEnumDto.CHAT -> SenderType.CHAT
			ChatMessageDto.ChatMessageOriginEnumDto.OTHER_USER -> SenderType.OTHER_USER
			ChatMessageDto.ChatMessageOriginEnumDto.SHOW -> SenderType.SHOW
		}

		val isSticky = dto.sticky
		val chatMessage = ChatMessage(
			dto.uuid,
			dto.chatId,
			isSticky,
			dto.fromUserId,
			dto.toUserId,
			dto.messageTime,
			dto.type,
			dto.body,
			dto.buttonText,
			dto.url,
			dto.openUrlInApp,
			dto.width,
			dto.height,
			senderType,
			dto.backgroundColor,
			dto.textColor,
			dto.carousel,
			dto.carouselSortOrder,
			dto.title,
			dto.description)

		// Only sticky messages get an info-space sort order, and a missing value becomes 0;
		// non-sticky messages keep ChatMessage's own default.
		if (isSticky) {
			chatMessage.infoSpaceSortOrder = dto.infoSpaceSortOrder ?: 0
		}

		chatMessage.appCondition = dto.appCondition

		// PublicImageConverter receives the image dtos together with the message uuid.
		chatMessage.images = PublicImageConverter.convertDtoToModel(dto.images, dto.uuid)

		return chatMessage
	}
}
