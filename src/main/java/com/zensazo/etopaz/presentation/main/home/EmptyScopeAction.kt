/*
 * A suspend action that receives a coroutine scope and performs no work.
 */
package com.zensazo.etopaz.presentation.main.home

import kotlinx.coroutines.CoroutineScope

class EmptyScopeAction {
    // Intentionally does nothing.
    suspend operator fun invoke(scope: CoroutineScope) {

    }
}
