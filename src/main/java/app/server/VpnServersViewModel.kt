/*
 * Holds the server screen's cached list, selected zone id and search query, and publishes them as
 * a servers UiState and a search field state. Construction starts a fetch and a subscription
 * collector, and the collector replaces the fetch when premium access changes. Each list rebuild
 * filters the cached servers without fetching again. A click either saves a selection in its own
 * coroutine or sends PremiumServerClicked.
 */
package app.server

import androidx.lifecycle.L_2
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel as ResourceViewModel
import com.velvovik.adapters.exchange.rendering.utils.exposure.a_2
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import app.logging.Logger
import mapping.ServerItemMapper
import searchbar.SearchFieldState
import app.di.RepositoryHolder as AppServicesProvider
import stateholder.StateHolder
import subscription.SubscriptionStatusHolder as SubscriptionStatusProvider
import uistate.Loaded
import uistate.Loading
import app.vpn.servers.ServerListLoader as GetLocalFilteredVpnZonesUseCase
import app.vpn.servers.RegionLambdaOne as GetSelectedVpnZoneUseCase
import app.vpn.servers.SettingsLambdaFive as SaveSelectedVpnZoneUseCase
import com.valtavo.data.models.ConnectionId as ZoneId
import zone.ServerEntry as VpnZone

class VpnServersViewModel(
    appServicesProvider: AppServicesProvider,
    logger: Logger,
    val getLocalFilteredVpnZonesUseCase: GetLocalFilteredVpnZonesUseCase,
    val getSelectedVpnZoneUseCase: GetSelectedVpnZoneUseCase,
    val saveSelectedVpnZoneUseCase: SaveSelectedVpnZoneUseCase,
    val subscriptionStatusProvider: SubscriptionStatusProvider,
) : ResourceViewModel(appServicesProvider, logger) {
    /**
     * Set by the fetch success handler and compared with each server id when items are built.
     */
    var selectedServer: ZoneId? = null
    /**
     * Starts as Loading, so the card shows its indicator until the first refresh posts Loaded.
     */
    val serversState: StateHolder = StateHolder(Loading)
    val searchState: a_2 = a_2(SearchFieldState(getString(2132017925), ""))
    var servers: List<VpnZone> = emptyList()
    var hasAccessToPremiumServers: Boolean = !appServicesProvider.billing.isBillingRequired()
    val uiState: L_2<*> = serversState.state as L_2<*>
    val searchUiState: LiveData<*> = searchState.e
    var fetchJob: Job? = null

    init {
        // fetchJob was just initialised to null, so this cancel does nothing here. The same
        // cancel-then-launch pair in ObserveSubscriptionCoroutine replaces a running fetch.
        fetchJob?.cancel(null)
        fetchJob = viewModelScope.launch(block = FetchVpnServersCoroutine(this))
        viewModelScope.launch { subscriptionStatusProvider.statusFlow.collect(ObserveSubscriptionCoroutine(this@VpnServersViewModel)) }
    }

    fun updateSearchQuery(value: String) {
        val searchState = searchState
        // copy keeps the other SearchFieldState fields and replaces only the query.
        searchState.G((searchState.c as SearchFieldState).copy(query = value))
        refreshFilteredServers()
    }

    /** The search field's clear icon: empties the query and shows every server again. */
    fun onClearClicked() = updateSearchQuery("")

    /** A free (or, with premium access, any) server is saved as selected; a locked one leads to the premium proposal. */
    fun onServerClicked(item: ServerItemState) {
        if (item.enabled) {
            logger.log(logTag, "onServerClicked: selecting server item", null)
            viewModelScope.launch(block = SelectServerCoroutine(this, item.id))
        } else {
            logger.log(logTag, "onServerClicked: premium server item clicked", null)
            sendEvent(PremiumServerClicked)
        }
    }

    /**
     * Example: query "la" over Poland, Iceland and Spain keeps Poland and Iceland, because
     * matching ignores case. An empty query matches every zone. Without premium access, if only
     * Poland is free, Poland is built with true and Iceland with false.
     */
    fun refreshFilteredServers() {
        val currentQuery = (searchState.c as SearchFieldState).query
        // Reads billing directly rather than hasAccessToPremiumServers.
        val premiumAccess = !appServicesProvider.billing.isBillingRequired()
        val state = serversState
        if (premiumAccess) {
            val matching =
                servers.filter {
                    it.load.zone.contains(currentQuery, ignoreCase = true)
                }
            val items =
                matching.map {
                    ServerItemMapper.toItem(it, it.id == selectedServer, true)
                }
            state.mutableState.j(Loaded(PremiumState(ArrayList(items))))
            return
        }
        val matching =
            servers.filter {
                it.load.zone.contains(currentQuery, ignoreCase = true)
            }
        // Without premium access only the free servers can be selected.
        val (freeServers, lockedServers) = matching.partition { it.isFree }
        val freeItems =
            freeServers.map {
                ServerItemMapper.toItem(it, it.id == selectedServer, true)
            }
        val lockedItems =
            lockedServers.map {
                ServerItemMapper.toItem(it, it.id == selectedServer, false)
            }
        // partition keeps the server order within each group, and both groups are copied into new
        // ArrayLists.
        state.mutableState.j(Loaded(FreeState(ArrayList(freeItems), ArrayList(lockedItems))))
    }
}
