/*
 * Builds every combination of the open non-banco odds for each selected size, appends the banco
 * odds to each one, and returns the sum of their products.
 */
package com.zensazo.etopaz.data.remote.utils

import com.zensazo.etopaz.data.local.entity.BetSlipItem
import com.zensazo.etopaz.presentation.util.combinations

// Sums the product of odds of every selected system combination; banco odds are part of each combination
internal suspend fun systemCoefficient(
    betSlipItems: List<BetSlipItem>,
    selectedCombinations: List<BetSlipHandler.SystemCombinationData>
): Double {
    val itemsWithoutClosed = betSlipItems.filter { it.closed == false }

    val bancoItemOdds = itemsWithoutClosed.filter { it.banco }.map { it.odd }

    val itemCombinationsWithoutBanco = itemsWithoutClosed
        .filter { !it.banco }
        .map { it.odd }

    val oddCombinations = mutableListOf<List<Double>>()


    for (selectedCombination in selectedCombinations) {
        val combinations = itemCombinationsWithoutBanco.combinations(selectedCombination.number)
        for (combination in combinations) {


            val combinationWithBanco = combination.plus(bancoItemOdds)
            oddCombinations.add(combinationWithBanco)

        }
    }


    // For example, non-banco odds 2, 3, 4 with number 2 and banco 1.5 give products 9, 12 and 18,
    // which sum to 39.0. With no selected combinations the result is 0.0.
    return oddCombinations.fold(0.0) { acc, combinedOdds ->
        acc + combinedOdds.reduce { product, odd -> product * odd }
    }

}
