package com.garnoro.close.api.converter.base

/** Turns a chat API DTO into the app's model, one at a time or a list at once. */
abstract class DtoToModelConverter<M, D> {
    abstract fun convertDtoToModel(dto: D): M

    fun convertDtoToModel(dtos: List<D>): List<M> = dtos.map { convertDtoToModel(it) }
}

/** Turns chat API DTOs into models and back. */
abstract class GenericConverter<M, D> : DtoToModelConverter<M, D>() {
    abstract fun convertModelToDto(model: M): D

    fun convertModelToDto(models: List<M>): List<D> = models.map { convertModelToDto(it) }
}
