package com.zensazo.etopaz.common.base

import android.view.LayoutInflater
import android.view.ViewGroup

/**
 * A view binding's inflate function, as XBinding::inflate gives it.
 */
typealias BindingInflate<B> = (LayoutInflater, ViewGroup?, Boolean) -> B
