/*
 * Reads the first stored langIndex, or null if the flow completes without emitting.
 */
package com.zensazo.etopaz.presentation.main.live

import kotlinx.coroutines.flow.firstOrNull

suspend fun loadLangIndex(viewModel: LiveViewModel) = viewModel.dataStoreManager.langIndex.firstOrNull()
