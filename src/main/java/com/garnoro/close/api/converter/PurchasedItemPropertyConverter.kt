/*
 * Converts purchased-item property DTOs into PurchasedItemPropertyData rows and translates the
 * property group and key DTO enums into their model counterparts. convertDtoToModel copies the
 * nine fields of one property as they are. The two enum helpers are standalone lookups that depend
 * neither on each other nor on any state.
 */
package com.garnoro.close.api.converter

import com.garnoro.close.api.converter.base.DtoToModelConverter
import com.garnoro.close.api.dto.PropertyGroupCodeEnumDto
import com.garnoro.close.api.dto.PropertyKeyCodeEnumDto
import com.garnoro.close.api.dto.PurchasedItemPropertyDto
import entities.PurchasedItemPropertyData
import enums.PropertyGroupCode
import enums.PropertyKeyCode

/**
 * A singleton with no fields, so its methods can be called from anywhere without setup.
 */
object PurchasedItemPropertyConverter :
    DtoToModelConverter<PurchasedItemPropertyData, PurchasedItemPropertyDto>() {

    /**
     * Maps each of the seven group codes by name, for example PropertyGroupCodeEnumDto.SEAT to
     * PropertyGroupCode.SEAT; as an expression-bodied when it must be exhaustive, so a group added
     * to the DTO enum breaks the build until a branch is added here.
     */
    fun convertPropertyGroupCodeEnumDtoToModel(enumDto: PropertyGroupCodeEnumDto) = when(enumDto) {
        PropertyGroupCodeEnumDto.ADDITIONAL_PRODUCT_INFORMATION -> PropertyGroupCode.ADDITIONAL_PRODUCT_INFORMATION
        PropertyGroupCodeEnumDto.ADDITIONAL_TICKET_INFORMATION -> PropertyGroupCode.ADDITIONAL_TICKET_INFORMATION
        PropertyGroupCodeEnumDto.RESERVATION -> PropertyGroupCode.RESERVATION
        PropertyGroupCodeEnumDto.PRODUCT_INFORMATION -> PropertyGroupCode.PRODUCT_INFORMATION
        PropertyGroupCodeEnumDto.INFORMATION -> PropertyGroupCode.INFORMATION
        PropertyGroupCodeEnumDto.VENUE -> PropertyGroupCode.VENUE
        PropertyGroupCodeEnumDto.SEAT -> PropertyGroupCode.SEAT
    }

    /**
     * Same name-for-name lookup over 27 key codes; spellings such as BLOK carry over unchanged, so
     * renaming a constant on one side means renaming it on the other side and in its branch here.
     */
    fun convertPropertyKeyCodeEnumDtoToModel(enumDto: PropertyKeyCodeEnumDto) = when(enumDto) {
        PropertyKeyCodeEnumDto.QUANTITY -> PropertyKeyCode.QUANTITY
        PropertyKeyCodeEnumDto.CHAIR -> PropertyKeyCode.CHAIR
        PropertyKeyCodeEnumDto.SECTION -> PropertyKeyCode.SECTION
        PropertyKeyCodeEnumDto.TICKET -> PropertyKeyCode.TICKET
        PropertyKeyCodeEnumDto.PAYMENT -> PropertyKeyCode.PAYMENT
        PropertyKeyCodeEnumDto.ROW -> PropertyKeyCode.ROW
        PropertyKeyCodeEnumDto.DESCRIPTION -> PropertyKeyCode.DESCRIPTION
        PropertyKeyCodeEnumDto.NAME -> PropertyKeyCode.NAME
        PropertyKeyCodeEnumDto.ENTRANCE -> PropertyKeyCode.ENTRANCE
        PropertyKeyCodeEnumDto.COLOR -> PropertyKeyCode.COLOR
        PropertyKeyCodeEnumDto.ADDITIONAL_TICKET_INFORMATION -> PropertyKeyCode.ADDITIONAL_TICKET_INFORMATION
        PropertyKeyCodeEnumDto.SIZE -> PropertyKeyCode.SIZE
        PropertyKeyCodeEnumDto.BOOKER -> PropertyKeyCode.BOOKER
        PropertyKeyCodeEnumDto.VENUE -> PropertyKeyCode.VENUE
        PropertyKeyCodeEnumDto.DATE -> PropertyKeyCode.DATE
        PropertyKeyCodeEnumDto.MODEL -> PropertyKeyCode.MODEL
        PropertyKeyCodeEnumDto.TYPE -> PropertyKeyCode.TYPE
        PropertyKeyCodeEnumDto.NUMBER_OF_PERSONS -> PropertyKeyCode.NUMBER_OF_PERSONS
        PropertyKeyCodeEnumDto.TIME -> PropertyKeyCode.TIME
        PropertyKeyCodeEnumDto.PARKING_SPOTS -> PropertyKeyCode.PARKING_SPOTS
        PropertyKeyCodeEnumDto.PURCHASE_DATE -> PropertyKeyCode.PURCHASE_DATE
        PropertyKeyCodeEnumDto.TIME_SLOT -> PropertyKeyCode.TIME_SLOT
        PropertyKeyCodeEnumDto.TIME_SLOT_INFO -> PropertyKeyCode.TIME_SLOT_INFO
        PropertyKeyCodeEnumDto.EXPOSITION_NAME -> PropertyKeyCode.EXPOSITION_NAME
        PropertyKeyCodeEnumDto.BUBBLE -> PropertyKeyCode.BUBBLE
        PropertyKeyCodeEnumDto.BLOK -> PropertyKeyCode.BLOK
        PropertyKeyCodeEnumDto.MAIN_ENTRANCE -> PropertyKeyCode.MAIN_ENTRANCE
    }

    /**
     * Nine fields are copied as they are; the group and the key each carry their own code, sort
     * order and name, and purchasedItemUuid passes through unchanged.
     */
    override fun convertDtoToModel(dto: PurchasedItemPropertyDto): PurchasedItemPropertyData =
        PurchasedItemPropertyData(
            uuid = dto.uuid,
            purchasedItemUuid = dto.purchasedItemUuid,
            groupCode = dto.groupCode,
            groupSortOrder = dto.groupSortOrder,
            groupName = dto.groupName,
            keyCode = dto.keyCode,
            keySortOrder = dto.keySortOrder,
            keyName = dto.keyName,
            value = dto.value
        )
}
