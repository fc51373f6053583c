/*
 * Holds two read-only string lists that are built once when the class loads: four bet type labels
 * and eight two-character prefixes, each kept in the order written.
 */
package com.zensazo.etopaz.common.constant;

import java.util.List;

import kotlin.collections.CollectionsKt__CollectionsKt;

import org.jetbrains.annotations.NotNull;

public abstract class ConstantsKt {
  @NotNull public static final List<String> BET_TYPES = CollectionsKt__CollectionsKt.listOf(new String[]{"FT 1x2", "GG/NG", "Total", "Double chance"});
  public static final List<String> listOfPrefixes;

  @NotNull
  public static final List<String> getBET_TYPES() {
    return BET_TYPES;
  }

  @NotNull
  public static final List<String> getListOfPrefixes() {
    return listOfPrefixes;
  }

  static {
    // Assigned in the static initializer, so getListOfPrefixes returns the built list once the
    // class has loaded.
    listOfPrefixes = CollectionsKt__CollectionsKt.listOf(new String[]{"50", "51", "10", "60", "55", "70", "77", "99"});
  }
}
