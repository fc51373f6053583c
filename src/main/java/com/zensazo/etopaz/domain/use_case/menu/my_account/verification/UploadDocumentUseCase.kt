/*
 * Uploads multipart document parts to MenuRepository, tagged with the document type's value,
 * through BaseUseCase's onExecute hook.
 */
package com.zensazo.etopaz.domain.use_case.menu.my_account.verification

import javax.inject.Inject

import com.zensazo.etopaz.common.base.BaseUseCase
import com.zensazo.etopaz.common.enums.DocumentType
import com.zensazo.etopaz.data.repository.MenuRepository

import kotlinx.coroutines.CoroutineScope

import okhttp3.MultipartBody

class UploadDocumentUseCase @Inject constructor(private val menuRepository: MenuRepository) :
    BaseUseCase<UploadDocumentUseCase.Params, Unit>() {

    data class Params(
        val documentType: DocumentType,
        val parts: List<MultipartBody.Part>
    )

    override suspend fun onExecute(params: Params?, scope: CoroutineScope) {
        if (params != null) {
            // The response body is read but not returned, so the use case yields Unit whatever the
            // response holds; null params skip the upload entirely.
            menuRepository.uploadDocuments(params.documentType.value, params.parts).body()
        }
    }
}
