/*
 * Holds the two optional string navigation arguments of the more-market screen and rebuilds them
 * from a Bundle through fromBundle; equality, hashing and text form all compare both values.
 */
package com.zensazo.etopaz.presentation.main.more_market

import android.os.Bundle
import androidx.navigation.NavArgs

class MoreMarketFragmentArgs(
  val eventId: String? = null,
  val sportId: String? = null
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MoreMarketFragmentArgs {
      // Set before any read so stored values are unparcelled with this class's loader.
      bundle.classLoader = MoreMarketFragmentArgs::class.java.classLoader
      val __eventId : String?
      if (bundle.containsKey("eventId")) {
        __eventId = bundle.getString("eventId")
      } else {
        __eventId = null
      }
      val __sportId : String?
      if (bundle.containsKey("sportId")) {
        __sportId = bundle.getString("sportId")
      } else {
        __sportId = null
      }
      return MoreMarketFragmentArgs(__eventId, __sportId)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MoreMarketFragmentArgs) return false
    if (eventId != other.eventId) return false
    if (sportId != other.sportId) return false
    return true
  }

  override fun hashCode(): Int {
    var result = eventId?.hashCode() ?: 0
    // Null hashes as 0, so args with both ids null hash to 0.
    result = 31 * result + (sportId?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "MoreMarketFragmentArgs(eventId=$eventId, sportId=$sportId)"
  }
}
