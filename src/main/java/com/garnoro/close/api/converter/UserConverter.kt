/*
 * Converts users both ways between UserDto and UserData, moving id, nickname, phone country code,
 * phone number and the profile image update timestamp.
 */
package com.garnoro.close.api.converter

import com.garnoro.close.api.converter.base.GenericConverter
import com.garnoro.close.api.dto.UserDto
import entities.UserData

object UserConverter : GenericConverter<UserData, UserDto>() {
    override fun convertDtoToModel(dto: UserDto): UserData {
        return UserData(
            id = dto.id,
            nickname = dto.nickname,
            phoneNumberCountryCode = dto.phoneNumberCountryCode,
            phoneNumber = dto.phoneNumber,
            userProfileImageUpdatedAt = dto.userProfileImageUpdatedAt
        )
    }

    /**
     * Exact inverse of convertDtoToModel; named arguments keep the reordered parameters aligned,
     * and a field added to either type must be mapped in both methods.
     */
    override fun convertModelToDto(model: UserData): UserDto {
        return UserDto(
            phoneNumber = model.phoneNumber,
            userProfileImageUpdatedAt = model.userProfileImageUpdatedAt,
            id = model.id,
            nickname = model.nickname,
            phoneNumberCountryCode = model.phoneNumberCountryCode
        )
    }
}
