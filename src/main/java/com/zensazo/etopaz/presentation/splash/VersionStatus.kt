/*
 * Four singleton outcomes, so a when over VersionStatus needs no else branch.
 */
package com.zensazo.etopaz.presentation.splash

sealed class VersionStatus {
    object NeedForceUpdate : VersionStatus()
    object NeedSoftUpdate : VersionStatus()
    object Updated : VersionStatus()
    object Unknown : VersionStatus()
}
