/*
 * Maps sport id strings to SportType constants and their drawable icons. Lookups go through the
 * companion object. getSportFrom reads a prebuilt id map and falls back to SOCCER.
 * getImageResource scans the constants in declaration order and falls back to the football
 * drawable. Several constants share one icon, and ALL and FAVORITES carry ids outside the pattern
 * the others use.
 */
package com.zensazo.etopaz.common.enums.general

import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import com.zensazo.etopaz.R

@Keep
enum class SportType(val id: String, @DrawableRes val icon: Int) {
    /**
     * ALL uses the plain id "all" and FAVORITES a differently prefixed id, but both lookups match
     * them exactly like any other id.
     */
    ALL("all", R.drawable.ic_all),
    VOLLEYBALL("1:sr:sport:23", R.drawable.ic_volleyball),
    SOCCER("1:sr:sport:1", R.drawable.ic_football),
    BEACH_SOCCER("1:sr:sport:60", R.drawable.ic_beach_soccer),
    FUTSAL("1:sr:sport:29", R.drawable.ic_futsal),
    BASEBALL("1:sr:sport:3", R.drawable.ic_baseball),
    AUSSIE_RULES("1:sr:sport:13", R.drawable.ic_aussie_rules),
    BEACH_VOLLEY("1:sr:sport:34", R.drawable.ic_beach_volley),
    BOXING("1:sr:sport:10", R.drawable.ic_boxing),
    FORMULA1("1:sr:sport:40", R.drawable.ic_formula_1),
    BASKETBALL_3X3("1:sr:sport:155", R.drawable.ic_basketball_3x3),
    HORSE_RACING("1:sr:sport:55", R.drawable.ic_horse_racing),
    AMERICAN_FOOTBALL("1:sr:sport:16", R.drawable.ic_american_football),
    GLOBAL("1:sr:sport:16", R.drawable.ic_global),
    RUGBY("1:sr:sport:12", R.drawable.ic_rugby),
    ICE_HOCKEY("1:sr:sport:4", R.drawable.ic_ice_hockey),
    MMA("1:sr:sport:117", R.drawable.ic_mma),
    HANDBALL("1:sr:sport:6", R.drawable.ic_handball),
    TENNIS("1:sr:sport:5", R.drawable.ic_tennis),
    BASKETBALL("1:sr:sport:2", R.drawable.ic_basketball),
    TABLE_TENNIS("1:sr:sport:20", R.drawable.ic_table_tennis),
    CRICKET("1:sr:sport:21", R.drawable.ic_cricket),
    FAVORITES("0:bt:sport:1", R.drawable.ic_favorite),
    /**
     * The e-sport constants and FORMULA_E share the img_esports drawable, so the icon alone cannot
     * tell them apart.
     */
    E_SOCCER("1:sr:sport:137",R.drawable.img_esports),
    E_BASKETBALL("1:sr:sport:153", R.drawable.img_esports),
    E_TENNIS("1:sr:sport:196", R.drawable.img_esports),
    E_ICE_HOCKEY("1:sr:sport:195", R.drawable.img_esports),
    CYCLING("1:sr:sport:17", R.drawable.cycling),
    DART("1:sr:sport:22", R.drawable.dart_icon),
    MOTORCYCLE_RACING("1:sr:sport:190", R.drawable.motorcyle_racing_icon),
    SNOOKER("1:sr:sport:19", R.drawable.snooker_icon),
    BANDY("1:sr:sport:15", R.drawable.ic_global),
    BADMINTON("1:sr:sport:31", R.drawable.badminton),
    ALPINE_SKIING("1:sr:sport:43", R.drawable.alpine_skiing),
    BIATHLON("1:sr:sport:44", R.drawable.biathlon),
    BOWLS("1:sr:sport:32", R.drawable.bowls),
    FLOOR_BALL("1:sr:sport:7", R.drawable.floorball),
    FORMULA_E("1:sr:sport:142", R.drawable.img_esports),
    KABADDI("1:sr:sport:138", R.drawable.kabaddi),
    CURLING("1:sr:sport:28", R.drawable.ic_global),
    GOLF("1:sr:sport:9", R.drawable.golf),
    LACROSSE("1:sr:sport:39", R.drawable.ic_global),
    FIELD_HOCKEY("1:sr:sport:24", R.drawable.field_hockey),
    PADEL("1:sr:sport:71", R.drawable.ic_global),
    RALLY("1:sr:sport:101", R.drawable.ic_global),
    SQUASH("1:sr:sport:37", R.drawable.squash),
    WATER_POLO("1:sr:sport:26", R.drawable.water_polo_1_),
    SKI_JUMPING("1:sr:sport:48", R.drawable.ski_jumping),
    ;

    /**
     * Each lookup has a fallback, so neither returns null.
     */
    companion object {
        /**
         * distinctBy keeps the first constant for a repeated id, so "1:sr:sport:16" maps to
         * AMERICAN_FOOTBALL here, not GLOBAL.
         */
        private val map: Map<String, SportType> = values().distinctBy(SportType::id).associateBy(SportType::id)
        /**
         * A linear scan in declaration order, so the first constant with a matching id wins; an
         * unmatched id returns R.drawable.ic_football.
         */
        fun getImageResource(id: String): Int =
            SportType.values().firstOrNull { it.id == id }?.icon ?: R.drawable.ic_football

        /**
         * A null or unmatched id yields SOCCER, so callers always get a constant:
         * getSportFrom("all") returns ALL, and getSportFrom(null) returns SOCCER.
         */
        fun getSportFrom(sportTypeId: String?): SportType {
            return map.get(sportTypeId) ?: SOCCER
        }
    }
}
