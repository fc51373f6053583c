package com.zensazo.etopaz.common.constant

/**
 * The kinds of home banner, by the "type" the feed sends. The ordinal is the banner list's view
 * type, so the order must match the layouts BannerViewHolder.from inflates: 0 promotion, 1 bet,
 * 2 coupon.
 */
enum class BannerType(val type: String) {
    PROMOTION_BANNER("PROMOTION_BANNER"),
    BET_BANNER("BET_BANNER"),
    COUPON_BANNER("COUPON_BANNER");

    companion object {
        /** Null for a null or unknown type. */
        fun getBannerType(type: String?): BannerType? = entries.firstOrNull { it.type == type }
    }
}
