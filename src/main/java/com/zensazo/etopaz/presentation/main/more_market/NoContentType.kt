/*
 * Content-type function that ignores its argument and always returns null.
 */
package com.zensazo.etopaz.presentation.main.more_market

class NoContentType : (Any?) -> Nothing? { override fun invoke(it: Any?): Nothing? { return null } }
