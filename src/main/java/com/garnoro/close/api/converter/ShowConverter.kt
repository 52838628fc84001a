/*
 * Builds a Show model from a ShowDto, copying its scalar fields and then attaching images
 * converted by PublicImageConverter.
 */
package com.garnoro.close.api.converter

import com.garnoro.close.api.converter.base.DtoToModelConverter
import com.garnoro.close.api.dto.ShowDto
import entities.Show

object ShowConverter : DtoToModelConverter<Show, ShowDto>() {
    override fun convertDtoToModel(dto: ShowDto): Show {
        // Every field comes from the top level of the DTO except inviteFriendsEnabled, which is
        // read from the nested uiSettings object.
        return Show(
            id = dto.id,
            publisherId = dto.publisherId,
            name = dto.name,
            eventType = dto.eventType,
            chatNickname = dto.chatNickname,
            startDateTime = dto.startDateTime,
            endDateTime = dto.endDateTime,
            displayStartDateTime = dto.displayStartDateTime,
            venue = dto.venue,
            optInText = dto.optInText,
            optOutText = dto.optOutText,
            useServerSms = dto.useServerSms,
            smsInvitationMessage = dto.smsInvitationMessage,
            chatMessageBackgroundColor = dto.chatMessageBackgroundColor,
            chatMessageTextColor = dto.chatMessageTextColor,
            inviteFriendsEnabled = dto.uiSettings.inviteFriendsEnabled,
            publicId = dto.publicId
        ).apply {
            // Images are set in apply after construction, and the show's id is passed to
            // PublicImageConverter together with the image list.
            images = PublicImageConverter.convertDtoToModel(dto.images, dto.id)
        }
    }
}
