/*
 * A parcelable bundle of an event id, its list of specifier maps and the currently selected
 * specifier.
 */
package com.zensazo.etopaz.presentation.common.bottom_sheet.specifiers_bottom_sheet

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class SpecifierListData(
    val eventId: String,
    val specifierList : List<Map<String,String>>,
    val selectedSpecifier : Map<String,String>,
) : Parcelable
