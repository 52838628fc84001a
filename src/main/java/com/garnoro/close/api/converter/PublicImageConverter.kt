package com.garnoro.close.api.converter

import com.garnoro.close.api.dto.PublicImageDto
import entity.PublicImage

/** The pictures of a message, show or item, kept with the id of their owner. */
object PublicImageConverter {
    fun convertDtoToModel(dtos: List<PublicImageDto>, ownerId: Any?): List<PublicImage> =
        dtos.map { PublicImage(it.imageKey, it.url, it.width, it.height, it.format, ownerId?.toString()) }
}
