/*
 * Wraps the sports-screen binding's inflate call as a stateless function object with the same
 * three parameters, usable wherever such an inflater function is expected.
 */
package com.zensazo.etopaz.presentation.main.sports

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zensazo.etopaz.databinding.FragmentSportsBinding

object SportsBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentSportsBinding {

    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): FragmentSportsBinding {
        return FragmentSportsBinding.inflate(inflater, container, attachToRoot)
    }
}
