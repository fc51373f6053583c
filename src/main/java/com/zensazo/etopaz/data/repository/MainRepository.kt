/*
 * Makes one MainServices version call with the given current version and returns whatever
 * BaseRepository's handleResponse produces from it.
 */
package com.zensazo.etopaz.data.repository

import javax.inject.Inject

import com.zensazo.etopaz.common.base.BaseRepository
import com.zensazo.etopaz.data.remote.api.main.MainServices

class MainRepository  @Inject constructor(private val mainServices: MainServices) : BaseRepository() {
    suspend fun getVersion(currentVersion: String) = handleResponse(
        mainServices.getVersion(currentVersion = currentVersion)
    )


}
