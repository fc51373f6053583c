/*
 * Declares a Retrofit call that sends the caller's current version to feed/app-versions.
 */
package com.zensazo.etopaz.data.remote.api.main

import com.zensazo.etopaz.data.remote.dto.common.base.BaseResponseData
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface MainServices {


    /**
     * applicationType defaults to ANDROID. Wrapping the result in Response returns HTTP error
     * replies instead of throwing.
     */
    @GET("feed/app-versions")
    suspend fun getVersion(
        @Query("applicationType") applicationType:String = "ANDROID",
        @Query("currentVersion") currentVersion:String,

    ): Response<BaseResponseData<AppVersionData>>

}
