/*
 * Carries the promotionId navigation argument and rebuilds it from a Bundle. Equality, hashing and
 * the text form all rest on that one field, so two instances with the same id are equal.
 */
package com.zensazo.etopaz.presentation.main.menu.promotions.detail

import android.os.Bundle
import androidx.navigation.NavArgs

class PromotionDetailFragmentArgs(
  val promotionId: Int = 0
) : NavArgs {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PromotionDetailFragmentArgs) return false
    if (promotionId != other.promotionId) return false
    return true
  }

  override fun hashCode(): Int {
    var result = promotionId.hashCode()
    return result
  }

  override fun toString(): String = "PromotionDetailFragmentArgs(promotionId=${promotionId})"

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PromotionDetailFragmentArgs {
      bundle.classLoader = PromotionDetailFragmentArgs::class.java.classLoader
      val __promotionId : Int
      // A missing key gives 0, the constructor default. A Bundle without promotionId therefore
      // reads the same as one holding 0.
      if (bundle.containsKey("promotionId")) {
        __promotionId = bundle.getInt("promotionId")
      } else {
        __promotionId = 0
      }
      return PromotionDetailFragmentArgs(__promotionId)
    }
  }
}
