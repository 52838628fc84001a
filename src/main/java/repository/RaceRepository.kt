package repository

import api.RaceApi
import dao.ContactInfoDao
import dao.ProfileDao

/**
 * Groups the race API with the profile and contact info DAOs.
 */
class RaceRepository(
    val raceApi: RaceApi,
    val profileDao: ProfileDao,
    val contactInfoDao: ContactInfoDao,
)
