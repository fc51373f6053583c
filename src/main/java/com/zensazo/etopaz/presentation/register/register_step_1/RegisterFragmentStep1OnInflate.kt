/*
 * Inflates the compose-view binding for the first registration step from the given inflater,
 * parent and attach flag.
 */
package com.zensazo.etopaz.presentation.register.register_step_1

import android.view.LayoutInflater
import android.view.ViewGroup

import com.zensazo.etopaz.databinding.FragmentComposeViewBinding

public object RegisterFragmentStep1OnInflate : Function3<LayoutInflater, ViewGroup?, Boolean,
    FragmentComposeViewBinding> {
  /**
   * The container may be null, and when attachToRoot is true the inflated view is added to it.
   */
  public override operator fun invoke(inflater: LayoutInflater, container: ViewGroup?,
      attachToRoot: Boolean): FragmentComposeViewBinding = FragmentComposeViewBinding.inflate(inflater,
      container, attachToRoot)
}
