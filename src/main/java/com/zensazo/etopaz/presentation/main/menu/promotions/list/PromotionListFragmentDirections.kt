/*
 * Builds the navigation action from the promotion list to the detail screen. It packs promotionId
 * into a Bundle under the key that PromotionDetailFragmentArgs.fromBundle reads.
 */
package com.zensazo.etopaz.presentation.main.menu.promotions.list

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zensazo.etopaz.R

abstract class PromotionListFragmentDirections private constructor() {
  class ActionPromotionListFragmentToPromotionDetailFragment(
    val promotionId: Int = 0
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_promotionListFragment_to_promotionDetailFragment

    /**
     * Created anew on each read, so every caller gets its own Bundle.
     */
    override val arguments: Bundle
      get() {
        val __result = Bundle()
          __result.putInt("promotionId", this.promotionId)
        return __result
      }

    /**
     * Only promotionId is compared, because actionId is the same for every instance.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionPromotionListFragmentToPromotionDetailFragment) return false
      if (promotionId != other.promotionId) return false
      return true
    }

    override fun hashCode(): Int {
      var result = promotionId.hashCode()
      return result
    }

    override fun toString(): String {
      return "ActionPromotionListFragmentToPromotionDetailFragment(promotionId=${promotionId})"
    }
  }

  companion object {
    /**
     * Takes the id explicitly, unlike the class constructor's default of 0.
     */
    fun actionPromotionListFragmentToPromotionDetailFragment(promotionId: Int): NavDirections =
        ActionPromotionListFragmentToPromotionDetailFragment(promotionId)
  }
}
