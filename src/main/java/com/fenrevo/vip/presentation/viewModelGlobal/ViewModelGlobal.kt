/*
 * Loads the remote config, the site list and the home page in parallel on the IO dispatcher, then
 * sends one true on channel once all three have succeeded. Each load sets its own flag on Success
 * and then calls isAllLoaded, which lets only one caller send. Error and Loading results change
 * nothing, so if any load fails the signal never comes.
 */
package com.fenrevo.vip.presentation.viewModelGlobal

import android.app.Application
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenrevo.vip.core.utils.Preferences
import com.fenrevo.vip.core.utils.Resource
import com.fenrevo.vip.remote.ApiManger
import com.fenrevo.vip.remote.api.ApiServicesImpl
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class ViewModelGlobal @Inject constructor(
    private val apiManger: ApiManger,
    private val dataStore: Preferences,
    private val apiServicesImpl: ApiServicesImpl,
    private val appContext: Application
) : ViewModel() {

    /**
     * The default channel has no buffer, so send suspends until a collector takes the value, and
     * each value reaches only one collector of channel.
     */
    private val _channel = Channel<Boolean>()
    val channel = _channel.receiveAsFlow()

    /**
     * Volatile because each flag is set on one IO thread and read by isAllLoaded on another; these
     * flags are set but never reset here.
     */
    @Volatile var saveListSite = false
    @Volatile var saveListHome = false
    @Volatile var saveConfig = false
    /**
     * Makes the signal fire at most once per ViewModel, even when two loads succeed at the same
     * moment and both see all three flags true.
     */
    private val opened = AtomicBoolean(false)

    /**
     * isTv only changes the site list request; the other two loads ignore it.
     */
    fun fetchAllData(isTv: Boolean =false) {
        getConfigRemote()
        getListWebSite(isTv)
        getListHomePage()
    }


    private fun getListWebSite(isTv:Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            // launchIn(this) collects in the launched coroutine, so collection stops when
            // viewModelScope is cancelled.
            apiServicesImpl.getListWebSite(isTv)
                .onEach { result ->
                    when (result) {
                        is Resource.Success -> {
                            saveListSite = true
                            if (isAllLoaded()) {
                                _channel.send(true)
                            }
                        }

                        is Resource.Error -> {
                        }

                        is Resource.Loading -> {
                        }
                    }
                }.launchIn(this)
        }
    }

    // True once the config, the site list and the home page have all loaded successfully,
    // and only for the first of the three loads to see it, so that the next screen opens once
    private fun isAllLoaded(): Boolean {
        Log.e("TAG", "isAllLoaded: ${saveListHome && saveListSite && saveConfig}", )
        // For example, config and site list are done and the home page finishes last: all flags
        // are true and compareAndSet flips false to true once. Any later Success returns false.
        return saveListHome && saveListSite && saveConfig && opened.compareAndSet(false, true)
    }

    fun getConfigRemote() {
        viewModelScope.launch(Dispatchers.IO) {
            apiServicesImpl.getConfigAds()
                .onEach { result ->
                    when (result) {
                        is Resource.Success -> {
                            saveConfig = true
                            if (isAllLoaded()) {
                                _channel.send(true)
                            }
                        }

                        is Resource.Error -> {
                        }

                        is Resource.Loading -> {
                        }
                    }
                }.launchIn(this)
        }
    }

    fun getListHomePage() {
        viewModelScope.launch(Dispatchers.IO) {
            apiServicesImpl.getListHomePage()
                .onEach { result ->
                    when (result) {
                        is Resource.Success -> {
                            saveListHome = true
                            if (isAllLoaded()) {
                                _channel.send(true)
                            }
                        }

                        is Resource.Error -> {
                        }

                        is Resource.Loading -> {
                        }
                    }
                }.launchIn(this)
        }
    }

}
