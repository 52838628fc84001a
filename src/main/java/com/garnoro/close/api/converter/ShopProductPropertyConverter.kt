/*
 * Copies a shop product property DTO field for field into ShopProductPropertyData, with the same
 * group and key layout as purchased-item properties but linked by shopProductUuid.
 */
package com.garnoro.close.api.converter

import com.garnoro.close.api.converter.base.DtoToModelConverter
import com.garnoro.close.api.dto.ShopProductPropertyDto
import entities.ShopProductPropertyData

object ShopProductPropertyConverter :
    DtoToModelConverter<ShopProductPropertyData, ShopProductPropertyDto>() {

    override fun convertDtoToModel(dto: ShopProductPropertyDto): ShopProductPropertyData =
        ShopProductPropertyData(
            uuid = dto.uuid,
            shopProductUuid = dto.shopProductUuid,
            groupCode = dto.groupCode,
            groupSortOrder = dto.groupSortOrder,
            groupName = dto.groupName,
            keyCode = dto.keyCode,
            keySortOrder = dto.keySortOrder,
            keyName = dto.keyName,
            value = dto.value
        )
}
