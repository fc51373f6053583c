/*
 * Builds the grouped "more markets" entries for an event. Templates with the same name are merged
 * first. For each template, markets that are not deactivated and whose specifier values fit the
 * template's line type are collected. One grouped entry is appended, headed by a copy of the first
 * matching market. Both grouping functions write into a caller-owned processedMarketIds set and
 * groupedMarkets list, so a market hash that is already recorded blocks a later group headed by
 * that hash. A group is also skipped when its head's marketRefId has no entry in
 * marketDescriptions.
 */
package com.zensazo.etopaz.presentation.main.more_market

import com.zensazo.etopaz.common.enums.general.Language
import com.zensazo.etopaz.common.util.utility.AppSettings
import com.zensazo.etopaz.common.util.utility.MarketStatus
import com.zensazo.etopaz.common.util.utility.determineMarketName
import com.zensazo.etopaz.common.util.utility.formatOutcomeBetslipNameRE
import com.zensazo.etopaz.data.remote.dto.feed.descriptions.Market
import com.zensazo.etopaz.data.remote.dto.feed.events.Event
import com.zensazo.etopaz.data.remote.dto.feed.events.EventMarket
import com.zensazo.etopaz.data.remote.dto.more_market.GroupedEventMarketDetailData
import com.zensazo.etopaz.data.remote.dto.more_market.MarketGroupData
import com.zensazo.etopaz.data.remote.dto.more_market.NameData
import com.zensazo.etopaz.data.remote.dto.more_market.SingleGroupedEventMarketDetailData
import com.zensazo.etopaz.data.remote.dto.more_market.Template
import kotlin.math.abs

internal fun determineMarketName(
    marketData: EventMarket,
    descriptionMarket: Market?,
    eventModel: Event?,
): String? {
    // When specifiers exist, the name template comes from the market's own names if
    // feedSeasonResponseDynamic is true, otherwise from the description. The specifiers then fill
    // the template.
    val marketDetailName: String? = if (marketData.specifiers.isNullOrEmpty().not()) {
        if (marketData.feedSeasonResponseDynamic == true) {
            val nameText = marketData.names?.name(AppSettings.language)
            formatOutcomeBetslipNameRE(
                eventModel,
                nameText,
                marketData.specifiers ?: emptyMap()
            )

        } else {
            val nameText = descriptionMarket?.names?.name(AppSettings.language)
            formatOutcomeBetslipNameRE(
                eventModel,
                nameText,
                marketData.specifiers ?: emptyMap()
            )
        }
    } else {
        // With no specifiers, only the first outcomeNames entry becomes the substitution map, with
        // a null key or missing name replaced by "". For example, {"1": Home, "2": Away} passes a
        // map holding only the first entry, as the map's iteration order gives it.
        val nameText = descriptionMarket?.names?.name(AppSettings.language)
        formatOutcomeBetslipNameRE(
            eventModel,
            nameText,
            marketData.outcomeNames?.map { (k, nameData) ->
                val outcomeName = nameData?.name(AppSettings.language) ?: ""
                mapOf((k ?: "") to outcomeName)
            }?.firstOrNull() ?: mapOf()
        )

    }
    return marketDetailName
}

internal fun mergeAllTemplates(marketGroups: List<MarketGroupData>): List<Template> {
    // groupBy keeps templates in the order their names first appear across all groups.
    return marketGroups
        .flatMap { it.templateList ?: emptyList() }
        .groupBy { it.name }
        .values
        .map { templates ->
            if (templates.size > 1) {
                // associateBy keeps the last result type seen for each resultTypeId. With ids [1,
                // 2] and [2, 3], the merged template holds 1, 2 (from the second template) and 3.
                templates[0].copy(
                    resultTypes = templates.flatMap { it.resultTypes }.associateBy { it.resultTypeId }.values.toList()
                )
            } else {
                templates[0]
            }
        }
}

internal fun handleSpecifierTemplate(
    template: Template,
    marketsMap: Map<String, List<EventMarket>>,
    processedMarketIds: HashSet<String>,
    eventModel: Event?,
    marketDescriptions: Map<String, Market>,
    groupedMarkets: MutableList<GroupedEventMarketDetailData>
) {
    // Only the first result type is used, and first() throws NoSuchElementException when
    // resultTypes is empty.
    val resultType = template.resultTypes.first()
    val refId = resultType.marketRefId
    val filteredMarkets = marketsMap[refId]?.filter { market ->
        market.status != MarketStatus.DEACTIVATED.status && determineSpecifierTemplateType(
            template.marketType,
            listOf(market.specifiers)
        )
    } ?: emptyList()
    // Each matching market becomes one row titled with its localized, specifier-filled name.
    if (filteredMarkets.isNotEmpty()) {
        val firstMarket = filteredMarkets.firstOrNull()?.copy()
        val outcomes = arrayListOf<SingleGroupedEventMarketDetailData>()
        for (marketData in filteredMarkets) {
            val marketDescriptionData = marketDescriptions[marketData.marketRefId]
            val marketDetailName = determineMarketName(marketData, marketDescriptionData, eventModel)
            outcomes.add(
                SingleGroupedEventMarketDetailData(
                    title = marketDetailName,
                    marketDetails = marketData,
                    marketOutcomes = marketData.outcomes
                )
            )
        }
        if (outcomes.isNotEmpty() && firstMarket != null) {
            // Only the key set matters here, for the membership check below.
            val marketDescriptionMap = marketDescriptions.keys
            // The head takes ACTIVE when any row's market is not deactivated, otherwise
            // DEACTIVATED. Its grouped name is the template name for every language field.
            val isGroupActive = outcomes.any { it.marketDetails?.status != MarketStatus.DEACTIVATED.status }
            firstMarket.status = if (isGroupActive) MarketStatus.ACTIVE.status else MarketStatus.DEACTIVATED.status
            firstMarket.groupedName = NameData(template.name, template.name, template.name)
            // The hash is recorded only when the group is added, with a null hash stored as "".
            if (processedMarketIds.contains(firstMarket.marketHash).not()
                && firstMarket.marketRefId in marketDescriptionMap
            ) {
                groupedMarkets.add(
                    GroupedEventMarketDetailData(
                        marketDetails = firstMarket,
                        marketOutcomes = outcomes
                    )
                )
                processedMarketIds.add(firstMarket.marketHash.orEmpty())
            }
        }
    }
}

internal fun processMultipleResultTypesTemplate(
    template: Template,
    marketsMap: Map<String, List<EventMarket>>?,
    processedMarketIds: HashSet<String>,
    groupedMarkets: MutableList<GroupedEventMarketDetailData>,
    marketDescriptions: Map<String, Market>,
) {
    val outcomes = arrayListOf<SingleGroupedEventMarketDetailData>()
    var firstMarket: EventMarket? = null

    // Result types are walked in ascending resultTypeId. Each one with matches adds a title row
    // holding only resultType.name, followed by one row per matching market. For ids 2 and 1, the
    // rows for id 1 come first.
    for (resultType in template.resultTypes.sortedBy { it.resultTypeId }) {
        val filteredMarkets = marketsMap?.get(resultType.marketRefId)?.filter { market ->
            market.status != MarketStatus.DEACTIVATED.status && determineSpecifierTemplateType(
                template.marketType,
                listOf(market.specifiers?.toMap())
            )
        } ?: emptyList()
        if (filteredMarkets.isNotEmpty()) {
            // The head comes from the first result type, in sorted order, that has any match.
            if (firstMarket == null) {
                firstMarket = filteredMarkets.firstOrNull()?.copy()
            }
            outcomes.add(
                SingleGroupedEventMarketDetailData(
                    title = resultType.name
                )
            )
            for (marketData in filteredMarkets) {
                outcomes.add(
                    SingleGroupedEventMarketDetailData(
                        marketDetails = marketData,
                        marketOutcomes = marketData.outcomes
                    )
                )
            }
        }
    }

    if (firstMarket != null && outcomes.isNotEmpty()) {
        // Title rows have null marketDetails, and a null status compares as not deactivated in
        // this check.
        val isGroupActive = outcomes.any { it.marketDetails?.status != MarketStatus.DEACTIVATED.status }
        firstMarket.status = if (isGroupActive) MarketStatus.ACTIVE.status else MarketStatus.DEACTIVATED.status
        firstMarket.groupedName = NameData(template.name, template.name, template.name)
        val marketDescriptionMap = marketDescriptions.keys
        if (processedMarketIds.contains(firstMarket.marketHash).not()
            && firstMarket.marketRefId in marketDescriptionMap
        ) {
            groupedMarkets.add(
                GroupedEventMarketDetailData(
                    marketDetails = firstMarket,
                    marketOutcomes = outcomes
                )
            )
            processedMarketIds.add(firstMarket.marketHash.orEmpty())
        }
    }
}

// Checks whether any specifier value fits the template's line type (quarter, half or whole numbers)
internal fun determineSpecifierTemplateType(
    marketType: String?,
    specifiers: List<Map<String, String>?>?
): Boolean {
    // "asian" needs a value whose fractional distance from its truncated integer is 0.25 or 0.75.
    // For "-1.25", toInt() gives -1 and abs(-1.25 + 1) = 0.25, so it matches. "float" needs 0.5,
    // as in "2.5". "integer" needs toIntOrNull to parse, so "2" matches and "2.0" does not. Any
    // other market type, including null, accepts every market.
    return when (marketType) {
        "asian" -> {
            specifiers?.any { map ->
                map?.values?.any { value ->
                    value.toDoubleOrNull()?.let { abs(it - it.toInt()) == 0.25 || abs(it - it.toInt()) == 0.75 } ?: false
                } ?: false
            } ?: false
        }

        "float" -> {
            specifiers?.any { map ->
                map?.values?.any { value ->
                    value.toDoubleOrNull()?.let { abs(it - it.toInt()) == 0.5 } ?: false
                } ?: false
            } ?: false
        }

        "integer" -> {
            specifiers?.any { map ->
                map?.values?.any { value ->
                    value.toIntOrNull() != null
                } ?: false
            } ?: false
        }

        else -> true
    }
}

/**
 * The Azerbaijani code falls back to eng when aze is null, and every other language, null
 * included, returns eng.
 */
internal fun NameData.name(language: String?) = when (language) {
    Language.Azerbaijani.langCodeForApi -> aze ?: eng
    Language.English.langCodeForApi -> eng
    else -> {
        eng
    }
}
