/*
 * Builds the navigation action that opens the bonus detail bottom sheet and carries an optional
 * BonusFreeBetDto under the "bonusData" key. The companion factory is the only way to create it.
 * The arguments getter builds the bundle when it is read, choosing putParcelable or
 * putSerializable by which interface the DTO class implements.
 */
package com.zensazo.etopaz.presentation.main.menu.bonus

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zensazo.etopaz.R
import com.zensazo.etopaz.data.remote.dto.menu.bonus_free_bet.BonusFreeBetDto
import java.io.Serializable

class BonusFragmentDirections private constructor() {
    private data class ActionBonusesFragmentToBonusDetailBottomSheetFragment(
        val bonusData: BonusFreeBetDto? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_bonusesFragment_to_bonusDetailBottomSheetFragment

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                // The Parcelable check comes first, so Serializable is used only for a
                // non-Parcelable DTO. If the DTO is neither, an empty bundle is returned, and a
                // null bonusData is stored as null.
                if (Parcelable::class.java.isAssignableFrom(BonusFreeBetDto::class.java)) {
                    result.putParcelable("bonusData", this.bonusData as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(BonusFreeBetDto::class.java)) {
                    result.putSerializable("bonusData", this.bonusData as Serializable?)
                }
                return result
            }
    }

    companion object {
        fun actionBonusesFragmentToBonusDetailBottomSheetFragment(bonusData: BonusFreeBetDto? = null): NavDirections =
            ActionBonusesFragmentToBonusDetailBottomSheetFragment(bonusData)
    }
}
