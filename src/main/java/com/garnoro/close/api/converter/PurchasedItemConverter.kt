/*
 * Maps purchased-item DTOs into ChatMessageWithDetails models and offers one-to-one translators
 * for the receiver-state, template and type DTO enums. convertDtoToModel fills a PurchasedItemData
 * from the DTO's scalar fields, then attaches properties and images, delegating to
 * PurchasedItemPropertyConverter and PublicImageConverter. The purchasedItem must be assigned
 * before its images are set, because the image list is written onto that same object.
 */
package com.garnoro.close.api.converter

import relations.ChatMessageWithDetails
import com.garnoro.close.api.converter.base.DtoToModelConverter
import com.garnoro.close.api.dto.PurchasedItemDto
import com.garnoro.close.api.dto.PurchasedItemTemplateEnumDto
import com.garnoro.close.api.dto.PurchasedItemTypeEnumDto
import entities.PurchasedItemData
import enums.PurchasedItemReceiverState
import enums.PurchasedItemTemplate
import enums.PurchasedItemType2

object PurchasedItemConverter : DtoToModelConverter<ChatMessageWithDetails, PurchasedItemDto>() {
    /**
     * Each DTO constant maps to the model constant of the same name, for example INVITED to
     * PurchasedItemReceiverState.INVITED; because the when is the expression body it must cover
     * every DTO constant, so a new DTO value without a branch fails to compile.
     */
    fun convertPurchasedItemReceiverStateEnumDtoToModel(enumDto: PurchasedItemDto.PurchasedItemReceiverStateEnumDto) =
        when (enumDto) {
            PurchasedItemDto.PurchasedItemReceiverStateEnumDto.OPEN -> PurchasedItemReceiverState.OPEN
            PurchasedItemDto.PurchasedItemReceiverStateEnumDto.INVITED -> PurchasedItemReceiverState.INVITED
            PurchasedItemDto.PurchasedItemReceiverStateEnumDto.RECEIVED -> PurchasedItemReceiverState.RECEIVED
        }

    /**
     * Same by-name mapping for the eight template codes; a template added to the DTO enum needs a
     * matching model constant and a branch here before the code compiles.
     */
    fun convertPurchasedItemTemplateEnumDtoToModel(enumDto: PurchasedItemTemplateEnumDto) =
        when (enumDto) {
            PurchasedItemTemplateEnumDto.GENERIC_PRODUCT -> PurchasedItemTemplate.GENERIC_PRODUCT
            PurchasedItemTemplateEnumDto.GENERIC_TICKET -> PurchasedItemTemplate.GENERIC_TICKET
            PurchasedItemTemplateEnumDto.TICKET_MAMMA_MIA -> PurchasedItemTemplate.TICKET_MAMMA_MIA
            PurchasedItemTemplateEnumDto.TICKET_THE_JANE -> PurchasedItemTemplate.TICKET_THE_JANE
            PurchasedItemTemplateEnumDto.TICKET_ARTIS_PARK -> PurchasedItemTemplate.TICKET_ARTIS_PARK
            PurchasedItemTemplateEnumDto.TICKET_ARTIS_MICROPIA -> PurchasedItemTemplate.TICKET_ARTIS_MICROPIA
            PurchasedItemTemplateEnumDto.TICKET_ARTIS_PARK_MICROPIA -> PurchasedItemTemplate.TICKET_ARTIS_PARK_MICROPIA
            PurchasedItemTemplateEnumDto.TICKET_NATURALIS -> PurchasedItemTemplate.TICKET_NATURALIS
        }

    /**
     * The DTO side has only PRODUCT and TICKET, and both land on the constant of the same name in
     * PurchasedItemType2.
     */
    fun convertPurchasedItemTypeEnumDtoToModel(enumDto: PurchasedItemTypeEnumDto) = when (enumDto) {
        PurchasedItemTypeEnumDto.PRODUCT -> PurchasedItemType2.PRODUCT
        PurchasedItemTypeEnumDto.TICKET -> PurchasedItemType2.TICKET
    }

    override fun convertDtoToModel(dto: PurchasedItemDto): ChatMessageWithDetails {
        return ChatMessageWithDetails().apply {
            // Every field is passed through as the DTO holds it, including typeCode, templateCode
            // and receiverState.
            purchasedItem = PurchasedItemData(
                uuid = dto.uuid,
                purchasedItemCollectionUuid = dto.purchasedItemCollectionUuid,
                typeCode = dto.typeCode,
                templateCode = dto.templateCode,
                sortOrder = dto.sortOrder,
                scanCode = dto.scanCode,
                humanReadableCode = dto.humanReadableCode,
                numberOfImages = dto.numberOfImages,
                numberOfTicketImages = dto.numberOfTicketImages,
                name = dto.name,
                description = dto.description,
                currency = dto.currency,
                price = dto.price,
                tax = dto.tax,
                priceInclTax = dto.priceInclTax,
                infoUrl = dto.infoUrl,
                infoButtonText = dto.infoButtonText,
                buyMoreUrl = dto.buyMoreUrl,
                buyMoreButtonText = dto.buyMoreButtonText,
                receiver = dto.receiver,
                receiverState = dto.receiverState
            )
            properties = PurchasedItemPropertyConverter.convertDtoToModel(dto.properties)
            // Runs after purchasedItem is assigned above; the item's uuid is passed to
            // PublicImageConverter together with the image list.
            purchasedItem.images = PublicImageConverter.convertDtoToModel(dto.images, dto.uuid)
        }
    }
}
