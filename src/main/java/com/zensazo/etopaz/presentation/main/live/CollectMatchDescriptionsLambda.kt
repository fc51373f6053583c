/*
 * Keeps the main market adapter in step with the current match descriptions, showing only markets
 * of the selected sport that have outcomes.
 */
package com.zensazo.etopaz.presentation.main.live

class CollectMatchDescriptionsLambda(
    private val viewModel: LiveViewModel,
    private val fragment: LiveFragment
) {

    suspend operator fun invoke(){

        viewModel.currentMatchDescriptionsData.collect { matchDes ->

            fragment.mainMarketAdapter.submitList(
                matchDes?.mainMarkets?.filter {  markets ->

                    val isCurrentSportEvent = markets?.sportTypeId == fragment.viewModel.state.value.selectedSport?.referenceId
                    val isMarketHasSelections = !markets?.outcomes.isNullOrEmpty()

                        (isCurrentSportEvent) && (isMarketHasSelections)


                }
            )
        }
    }

}
