/*
 * Turns a purchased-item collection DTO into a CollectionContent by wrapping the DTO's uuid in a
 * PurchasedItemCollectionEntity and handing its purchasedItems to PurchasedItemConverter.
 */
package com.garnoro.close.api.converter

import relations.CollectionContent
import com.garnoro.close.api.converter.base.DtoToModelConverter
import com.garnoro.close.api.dto.PurchasedItemCollectionDto
import entities.PurchasedItemCollectionEntity

object PurchasedItemCollectionConverter :
    DtoToModelConverter<CollectionContent, PurchasedItemCollectionDto>() {
    override fun convertDtoToModel(dto: PurchasedItemCollectionDto): CollectionContent =
        CollectionContent().apply {
            collection = PurchasedItemCollectionEntity(dto.uuid)
            // Item mapping is delegated, so changes to how purchased items convert belong in
            // PurchasedItemConverter.
            purchasedItems = PurchasedItemConverter.convertDtoToModel(dto.purchasedItems)
        }
}
