/*
 * Builds the navigation action from the sport list to the text screen, which carries a text string
 * and a screen type int as its arguments.
 */
package com.zensazo.etopaz.presentation.main.menu.betting_rules

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zensazo.etopaz.R

abstract class SportListFragmentDirections private constructor() {
  public companion object {
    public fun actionSportListFragmentToTextFragment2(`text`: String, screenType: Int):
        NavDirections = ActionSportListFragmentToTextFragment2(text, screenType)
  }

  public data class ActionSportListFragmentToTextFragment2(
    val `text`: String,
    val screenType: Int
  ) : NavDirections {
    override val actionId: Int = R.id.action_sportListFragment_to_textFragment2

    /**
     * A new Bundle is built on each read, with the keys "text" and "screenType", and the receiving
     * destination must read exactly these keys.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("text", this.text)
        result.putInt("screenType", this.screenType)
        return result
      }
  }
}
