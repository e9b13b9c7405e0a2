/*
 * Implements many small callbacks as one (Any?) -> Any? function object: the constructor fixes a
 * selector, a target and an argument, and each call casts these and its own parameter to the types
 * its branch expects. Branches cover setting the navigation graph once, arming a setup retry after
 * a recoverable failure, database writes and a single-zone query, view inflation, UI events and
 * SharedPreferences writes. The only shared state is the companion's map of retry jobs, kept under
 * its own lock. A selector paired with the wrong types fails with ClassCastException.
 */
package app.presentation.binding

import android.content.Context
import android.content.SharedPreferences
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.collection.ArrayMap
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.l0_2
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.valtavo.data.storage.models.TorreRiaData
import com.valtavo.data.storage.models.UsersMeData
import com.valtavo.data.storage.models.VpnConfigurationData
import com.valtavo.data.storage.models.VpnConnectionData
import com.valtavo.presentation.R
import com.valtavo.presentation.databinding.FragmentContainerScreenBinding
import com.valtavo.presentation.features.home.HomeActivity
import com.valtavo.presentation.features.home.login.LoginFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transform
import app.vpn.error.CodedError
import app.ads.state.RecoverableFailure
import app.home.update.HomeViewModel
import app.vpn.servers.ProxyService
import app.vpn.VpnZoneDao
import app.vpn.servers.model.VpnZoneWithSegments
import app.vpn.servers.model.WhitelistParamsEntity
import app.vpn.servers.model.ZoneEntity
import app.vpn.servers.model.ZoneInfo
import app.vpn.servers.model.ZoneSegmentEntity
import app.login.AuthCodeStore
import app.login.TorreRiaSource
import app.login.PopupCounterStore
import app.login.ProfileStore
import app.login.VpnConfigStorage
import app.login.VpnConnectionDataSource
import app.login.model.RegionListItem

// One function object shared by several small callbacks; the selector picks which body runs.
class SelectorLambda(
    private val selector: Int,
    private val target: Any?,
    private val argument: Any?,
) : (Any?) -> Any? {

    /**
     * Shared by every SelectorLambda instance, so a failure reported through any of them replaces
     * the retry job started earlier for the same view model.
     */
    private companion object {
        // The network retry collector of each view model; a newer failure replaces the older one.
        private val retryJobs = HashMap<HomeViewModel, Job>()

        private fun replaceRetryJob(viewModel: HomeViewModel, job: Job) {
            // put returns the job being replaced, which is cancelled after the lock is released;
            // with no earlier job put returns null and nothing is cancelled.
            synchronized(retryJobs) { retryJobs.put(viewModel, job) }?.cancel()
            // When a job ends for any reason it removes its entry only if it is still current, so
            // an older job cancelled by a replacement leaves the newer entry in place.
            job.invokeOnCompletion {
                synchronized(retryJobs) { if (retryJobs[viewModel] === job) retryJobs.remove(viewModel) }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (selector) {
        // The flag is checked first and set last, so repeated calls with the same state holder set
        // the graph only once.
        0 -> {
            val navigated = argument as MutableState<Boolean>
            if (!navigated.value) {
                // checkNotNull throws IllegalStateException when no fragment with the rootNavHost
                // id is found.
                val navController = checkNotNull(
                    (target as FragmentManager)
                        .findFragmentById(R.id.rootNavHost)
                        ?.findNavController()
                )
                // Navigation graph resource of the root host.
                navController.setGraph(navController.navInflater.inflate(2131820544), null)
                // Set only after setGraph returns, so if inflating or setting the graph throws,
                // the flag stays false and the next call tries again.
                navigated.value = true
            }
            Unit
        }
        1 -> {
            val failure = p1 as CodedError
            val homeViewModel = target as HomeViewModel
            val tag = homeViewModel.logTag
            val message = "setupHome: failure=$failure, message=${failure.message}"
            homeViewModel.logger.log(tag, message, null)
            // Other CodedError types are only logged and start no retry; any earlier retry job for
            // this view model keeps running.
            if (failure is RecoverableFailure) {
                homeViewModel.logger.log(tag, "setupHome: observe network connection for retry", null)
                // Example: for states true, false, true at and after the failure, drop(1) removes
                // the first true, the filter removes false, and the second true calls retrySetup
                // once. The job runs in viewModelScope, so it also ends when the view model is
                // cleared.
                val lifecycle = (argument as HomeActivity).lifecycle
                // Retries each time the network goes from disconnected to connected while the
                // activity is at least resumed. distinctUntilChanged drops repeated states, the
                // state current at the failure is skipped, and the filter keeps only true, so
                // staying online does not retry again.
                replaceRetryJob(
                    homeViewModel,
                    homeViewModel.services.networkMonitor.networkState
                        .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
                        .map { it.isConnected }
                        .distinctUntilChanged()
                        .drop(1)
                        .transform { isConnected -> if (isConnected) emit(isConnected) }
                        .onEach { homeViewModel.retrySetup() }
                        .launchIn(homeViewModel.viewModelScope)
                )
            }
            Unit
        }
        2 -> {
            val connection = p1 as SQLiteConnection
            // A non-List argument throws ClassCastException before the adapter is reached.
            val instances = argument as List<*>
            (target as ProxyService).adapter.w(connection, instances)
            Unit
        }
        3 -> {
            val connection = p1 as SQLiteConnection
            // Same as the previous branch, except the argument must be an ArrayList and goes to
            // batchAdapter.
            val instances = argument as ArrayList<*>
            (target as ProxyService).batchAdapter.y(connection, instances)
            Unit
        }
        // Loads one zone with its segments by id, returning VpnZoneWithSegments, or null when no
        // row matches.
        4 -> {
            val id = target as String
            val dao = argument as VpnZoneDao
            val connection = p1 as SQLiteConnection
            val sql = "SELECT * FROM vpnZoneEntities WHERE id=?"

            val statement = connection.prepare(sql)
            try {
                // The id is bound as parameter 1 rather than written into the SQL text.
                statement.bindText(1, id)

                // Each lookup throws if its column is missing from the result, so a table lacking
                // any of these twelve columns fails before any row is read.
                val indexId = getColumnIndexOrThrow(statement, "id")
                val indexRegions = getColumnIndexOrThrow(statement, "regions")
                val indexIsFree = getColumnIndexOrThrow(statement, "isFree")
                val indexGroup = getColumnIndexOrThrow(statement, "groupName")
                val indexIp = getColumnIndexOrThrow(statement, "ip")
                val indexUuid = getColumnIndexOrThrow(statement, "uuid")
                val indexSni = getColumnIndexOrThrow(statement, "sni")
                val indexKey = getColumnIndexOrThrow(statement, "publicKey")
                val indexSid = getColumnIndexOrThrow(statement, "sid")
                val indexWsPath = getColumnIndexOrThrow(statement, "wsPath")
                val indexZone = getColumnIndexOrThrow(statement, "zone")
                val indexZoneCode = getColumnIndexOrThrow(statement, "zoneCode")
                val _collectionSegments: ArrayMap<String, ArrayList<ZoneSegmentEntity>> = ArrayMap()
                // First pass: adds one empty list per distinct id, so duplicate ids share a single
                // list; with no rows the map stays empty.
                while (statement.step()) {
                    val _tmpKey: String
                    _tmpKey = statement.getText(indexId)
                    if (_collectionSegments.containsKey(_tmpKey)) {
                    } else {
                        _collectionSegments.put(_tmpKey, ArrayList())
                    }
                }
                // Rewinds the statement so the second pass reads the same rows from the start.
                statement.reset()
                // fetchSegments receives the map before the rows are read again so it can fill
                // each id's list; those lists are then attached in the second pass.
                dao.fetchSegments(connection, _collectionSegments)
                val _result: VpnZoneWithSegments?
                if (statement.step()) {
                    val _tmpId: String
                    _tmpId = statement.getText(indexId)
                    val _tmpRegions: List<String>
                    _tmpRegions = l0_2.o(statement.getText(indexRegions))
                    val _tmpIsFree: Boolean
                    val _tmp: Int
                    _tmp = statement.getLong(indexIsFree).toInt()
                    // Stored as an integer: 0 gives false, and any other value, such as 1 or 2,
                    // gives true.
                    _tmpIsFree = _tmp != 0
                    val _tmpGroup: String?
                    if (statement.isNull(indexGroup)) {
                        _tmpGroup = null
                    } else {
                        _tmpGroup = statement.getText(indexGroup)
                    }
                    val _tmpParams: WhitelistParamsEntity
                    val _tmpIp: String
                    _tmpIp = statement.getText(indexIp)
                    val _tmpUuid: String
                    _tmpUuid = statement.getText(indexUuid)
                    val _tmpSni: String
                    _tmpSni = statement.getText(indexSni)
                    val _tmpKey_1: String
                    _tmpKey_1 = statement.getText(indexKey)
                    val _tmpSid: String
                    _tmpSid = statement.getText(indexSid)
                    val _tmpWsPath: String
                    _tmpWsPath = statement.getText(indexWsPath)
                    // The six connection columns are grouped into one params object, in this
                    // argument order.
                    _tmpParams = WhitelistParamsEntity(_tmpIp,_tmpUuid,_tmpSni,_tmpKey_1,_tmpSid,_tmpWsPath)
                    val _tmpZone: String
                    _tmpZone = statement.getText(indexZone)
                    val _tmpZoneCode: String
                    _tmpZoneCode = statement.getText(indexZoneCode)
                    val _tmpZone_1: ZoneInfo
                    _tmpZone_1 = ZoneInfo(_tmpZone,_tmpZoneCode)
                    val _tmp_1: ZoneEntity
                    _tmp_1 = ZoneEntity(_tmpId,_tmpParams,_tmpRegions,_tmpIsFree,_tmpGroup,_tmpZone_1)
                    val _item: List<ZoneSegmentEntity>
                    val _tmpKey_2: String
                    _tmpKey_2 = statement.getText(indexId)
                    // getValue throws on a missing key, but the first pass added every id in the
                    // result, so this row's id is present.
                    _item = _collectionSegments.getValue(_tmpKey_2)
                    _result = VpnZoneWithSegments(_tmp_1,_item)
                } else {
                    _result = null
                }
                _result
            } finally {
                // Closes the statement on every path, including when a column lookup or read
                // throws.
                statement.close()
            }
        }
        5 -> {
            val context = p1 as Context
            val fragment = target as Fragment?
            val inflater = fragment?.layoutInflater ?: LayoutInflater.from(context)
            val factory = argument as (LayoutInflater, ViewGroup, Boolean) -> FragmentContainerScreenBinding
            // The new FrameLayout only supplies layout params, since the root is not attached to
            // it; the binding is stored as a tag on the root under fragment_container_view so it
            // can be read back from the returned view.
            factory(inflater, FrameLayout(context), false)
                .also { it.root.setTag(R.id.fragment_container_view, it) }
                .root
        }
        6 -> {
            // p1 is the new checked state, forwarded together with the list item's region.
            val checked = p1 as Boolean
            (target as LoginFragment).viewModel.onRegionChecked((argument as RegionListItem).region, checked)
            Unit
        }
        7 -> {
            (target as SoftwareKeyboardController?)?.hide()
            (argument as FocusManager).clearFocus()
            Unit
        }
        8 -> {
            val prefs = p1 as SharedPreferences
            val store = target as AuthCodeStore
            store.logger.log(store.tag, "set", null)
            val editor = prefs.edit()
            // argument is the code string; apply writes asynchronously, so the call returns before
            // the write reaches disk.
            editor.putString("CODE_KEY", argument as String)
            editor.apply()
            Unit
        }
        9 -> {
            val prefs = p1 as SharedPreferences
            val store = target as TorreRiaSource
            store.logger.log(store.tag, "set", null)
            val editor = prefs.edit()
            val data = argument as TorreRiaData
            // The data is stored as JSON text produced by store.gson.
            editor.putString("PERSONAL_SERVER_KEY_V1", store.gson.toJson(data))
            editor.apply()
            Unit
        }
        10 -> {
            val prefs = p1 as SharedPreferences
            val store = target as PopupCounterStore
            val key = argument as String
            store.logger.log(store.tag, "get id - $key", null)
            val prefKey = "POPUP_ID_KEY_$key"
            // Returns the stored counter and saves it plus one, starting at 1 for a new key: the
            // first call for key "a" returns 1 and the next returns 2. Each key counts separately
            // because it is part of the preference name.
            val id = prefs.getInt(prefKey, 1)
            // edit { } applies by default, so the incremented value is written asynchronously.
            prefs.edit { putInt(prefKey, id + 1) }
            id
        }
        11 -> {
            val prefs = p1 as SharedPreferences
            val store = target as ProfileStore
            store.logger.log(store.tag, "set", null)
            val data = argument as UsersMeData
            val value = store.gson.toJson(data)
            val editor = prefs.edit()
            editor.putString("USERS_ME_KEY", value)
            editor.apply()
            Unit
        }
        12 -> {
            val prefs = p1 as SharedPreferences
            val store = target as VpnConfigStorage
            store.logger.log(store.tag, "set", null)
            val data = argument as VpnConfigurationData
            val value = store.gson.toJson(data)
            val editor = prefs.edit()
            editor.putString("VPN_CONFIGURATION_PARAMETER_KEY_V1", value)
            // lastModified is saved as a separate string next to the JSON, in the same edit.
            editor.putString("VPN_CONFIG_LAST_MODIFIED_FOR_COMPARISON_KEY", data.lastModified)
            editor.apply()
            Unit
        }
        else -> {
            // Any selector other than 0 to 12 lands here and stores the connection data as JSON.
            val prefs = p1 as SharedPreferences
            val store = target as VpnConnectionDataSource
            store.logger.log(store.tag, "set", null)
            val data = argument as VpnConnectionData
            val value = store.gson.toJson(data)
            val editor = prefs.edit()
            editor.putString("VPN_CONNECTION_KEY", value)
            editor.apply()
            Unit
        }
    }
}
