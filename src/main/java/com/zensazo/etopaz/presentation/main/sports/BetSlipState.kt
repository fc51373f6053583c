package com.zensazo.etopaz.presentation.main.sports

import kotlinx.serialization.Serializable

/**
 * The bet slip as a bet widget reports it with a click; nothing reads its contents.
 */
@Serializable
class BetSlipState
