/*
 * Fetches one translations object, read from the response's single item field rather than a list,
 * saves it to DataStoreManager and returns it.
 */
package com.zensazo.etopaz.domain.use_case.static_data

import javax.inject.Inject

import com.zensazo.etopaz.common.base.BaseUseCase
import com.zensazo.etopaz.common.util.utility.DataStoreManager
import com.zensazo.etopaz.data.remote.dto.static_data.TranslationDto
import com.zensazo.etopaz.data.repository.StaticDataRepository
import kotlinx.coroutines.CoroutineScope

class GetTranslationsUseCase @Inject constructor(
    private val staticDataRepository: StaticDataRepository,
    private val dataStoreManager: DataStoreManager
) : BaseUseCase<Void, TranslationDto?>() {

    override suspend fun onExecute(params: Void?, scope: CoroutineScope): TranslationDto? {
        val data = staticDataRepository.getTranslations()?.item
        // let runs only for a non-null value, so a null response leaves the saved translations
        // untouched and the caller gets null.
        data?.let {
            dataStoreManager.setTranslations(it)
        }
        return data
    }
}
