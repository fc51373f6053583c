/*
 * Holds the chosen sport id, fixed once built, and changeable category and league ids.
 */
package com.zensazo.etopaz.data.local.matchdescription

data class MatchDescriptionData(
   val selectedSportId : String? = "1:sr:sport:1",
   var catagoryId : String? = null,
   var leagueId : String? = null,
)
