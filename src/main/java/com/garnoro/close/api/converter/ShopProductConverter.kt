/*
 * Converts a shop product DTO into a ShopProductFull that holds a ShopProduct plus the properties
 * produced by ShopProductPropertyConverter. A helper also maps the DTO's payment-option enum,
 * ADYEN or OFFLINE, to the model constant of the same name.
 */
package com.garnoro.close.api.converter

import relations.ShopProductFull
import com.garnoro.close.api.converter.base.DtoToModelConverter
import com.garnoro.close.api.dto.ShopProductDto
import entities.ShopProduct
import enums.ShopProductPaymentOption

object ShopProductConverter : DtoToModelConverter<ShopProductFull, ShopProductDto>() {

    /**
     * Exhaustive when, so a payment option added to the DTO enum stops compilation until it gets a
     * branch here.
     */
    fun convertShopProductPaymentOptionEnumDtoToModel(enumDto: ShopProductDto.ShopProductPaymentOptionEnumDto) =
        when (enumDto) {
            ShopProductDto.ShopProductPaymentOptionEnumDto.ADYEN -> ShopProductPaymentOption.ADYEN
            ShopProductDto.ShopProductPaymentOptionEnumDto.OFFLINE -> ShopProductPaymentOption.OFFLINE
        }

    override fun convertDtoToModel(dto: ShopProductDto): ShopProductFull {
        return ShopProductFull().apply {
            // Quantity limits, start quantity and the three price fields are copied without
            // checks, so whatever bounds and totals the DTO holds reach the model as they are.
            product = ShopProduct(
                uuid = dto.uuid,
                typeCode = dto.typeCode,
                templateCode = dto.templateCode,
                numberOfImages = dto.numberOfImages,
                name = dto.name,
                description = dto.description,
                minimumQuantity = dto.minimumQuantity,
                maximumQuantity = dto.maximumQuantity,
                startQuantity = dto.startQuantity,
                buyButtonText = dto.buyButtonText,
                currency = dto.currency,
                price = dto.price,
                tax = dto.tax,
                priceInclTax = dto.priceInclTax,
                paymentOptions = dto.paymentOptions
            )
            properties = ShopProductPropertyConverter.convertDtoToModel(dto.properties)
        }
    }
}
