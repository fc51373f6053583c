/*
 * Carries the one required navigation argument, identification, into the third forgot-password
 * screen, and rebuilds it from a Bundle. fromBundle throws IllegalArgumentException when the key
 * is absent or holds null, so any instance it returns has a non-null identification. Equality,
 * hashing and toString all depend on that single value.
 */
package com.zensazo.etopaz.presentation.login.forgot.forgot_step_3

import android.os.Bundle
import androidx.navigation.NavArgs

class ForgotPasswordStep3FragmentArgs(
    public val identification: String,
) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ForgotPasswordStep3FragmentArgs

        if (identification != other.identification) return false

        return true
    }

    override fun hashCode(): Int {
        return identification.hashCode()
    }

    override fun toString(): String {
        return "ForgotPasswordStep3FragmentArgs(identification=$identification)"
    }

    public companion object {
        @JvmStatic
        @Suppress("detekt.complexity.TooGenericExceptionThrown", "detekt.exceptions.ThrownExceptionsType")
        public fun fromBundle(bundle: Bundle): ForgotPasswordStep3FragmentArgs {
            // The class loader is set before any read so the bundle can unmarshal its contents
            // with this app's classes.
            bundle.setClassLoader(ForgotPasswordStep3FragmentArgs::class.java.classLoader)
            val __identification : String?
            if (bundle.containsKey("identification")) {
                __identification = bundle.getString("identification")
                // A key that is present but holds null is rejected rather than given a default,
                // which keeps the property's non-null type true.
                if (__identification == null) {
                    throw IllegalArgumentException("Argument \"identification\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"identification\" is missing and does not have an android:defaultValue")
            }
            return ForgotPasswordStep3FragmentArgs(__identification)
        }
    }
}
