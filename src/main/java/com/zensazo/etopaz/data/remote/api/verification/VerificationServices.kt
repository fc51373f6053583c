/*
 * Declares POST endpoints for email and phone verification; each sends a string map as the body
 * and returns only the status.
 */
package com.zensazo.etopaz.data.remote.api.verification

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface VerificationServices {

    @POST("user/verification/email")
    suspend fun verifyEmail(
        @Body body: Map<String, String>
    ): Response<Unit>


    @POST("user/verification/phone")
    suspend fun verifyPhone(
        @Body body: Map<String, String>
    ): Response<Unit>
}
