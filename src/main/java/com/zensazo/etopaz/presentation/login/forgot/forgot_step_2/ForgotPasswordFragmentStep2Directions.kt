/*
 * Builds the navigation action from the second forgot-password step to the third, carrying one
 * identification string in the argument bundle.
 */
package com.zensazo.etopaz.presentation.login.forgot.forgot_step_2

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zensazo.etopaz.R

/**
 * The private constructor on an abstract class means it is never instantiated and serves only as a
 * holder for the companion factory and the action type.
 */
abstract class ForgotPasswordFragmentStep2Directions private constructor() {
    companion object {
        fun actionForgotPasswordFragmentStep2ToForgotPasswordStep3Fragment(identification: String): NavDirections {
            return ActionForgotPasswordFragmentStep2ToForgotPasswordStep3Fragment(identification)
        }
    }

    data class ActionForgotPasswordFragmentStep2ToForgotPasswordStep3Fragment(
        val identification: String
    ) : NavDirections {
        override val actionId: Int =
                R.id.action_forgotPasswordFragmentStep2_to_forgotPasswordStep3Fragment

        override val arguments: Bundle
            get() {
                // A new Bundle is built on every read of arguments, so no instance is shared
                // between callers.
                val result = Bundle()
                result.putString("identification", this.identification)
                return result
            }
    }
}
