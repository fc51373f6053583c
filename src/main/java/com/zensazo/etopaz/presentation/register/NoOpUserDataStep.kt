package com.zensazo.etopaz.presentation.register

// Step of loading user data that does nothing
private suspend fun noOpUserDataStep() {
}
