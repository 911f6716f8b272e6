/*
 * Turns home-screen actions into events that the screen collects: navigation routes, and prompts
 * to install or update apps. Each event is emitted inside viewModelScope into a shared flow with
 * replay = 1, so a collector that subscribes late still gets the last value. checkDownloadXmPlayer
 * checks whether a package is installed and compares its version code with a remote-config value.
 * checkAppMyCima compares a fixed number with another remote value.
 */
package com.fenrevo.vip.presentation.home

import android.app.Application
import android.content.pm.PackageManager
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.fenrevo.vip.core.utils.Preferences
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

@HiltViewModel
class ViewModel @Inject constructor(
    private val appContext: Application,
    private var dataStore: Preferences
) : androidx.lifecycle.ViewModel() {

    /**
     * Because of replay = 1, a new collector, such as a recreated screen, receives the last route
     * again, not only routes emitted after it subscribes.
     */
    private val _nav = MutableSharedFlow<String>(replay = 1)
    val nav: SharedFlow<String> = _nav.asSharedFlow()

    /**
     * Collectors must match these exact route strings, including the short "fav".
     */
    fun goToHome() { viewModelScope.launch { _nav.emit("home") } }
    fun goToExplore() { viewModelScope.launch { _nav.emit("explore") } }
    fun goToSearch() { viewModelScope.launch { _nav.emit("search") } }
    fun goToFavorites() { viewModelScope.launch { _nav.emit("fav") } }
    fun goToLibrary() { viewModelScope.launch { _nav.emit("library") } }
    fun goToMore() { viewModelScope.launch { _nav.emit("more") } }

    /**
     * Each of these three flows only ever emits true here, so once a prompt is emitted it keeps
     * replaying to new collectors.
     */
    private val _showDownloadXmPlayer = MutableSharedFlow<Boolean>(replay = 1)
    val showDownloadXmPlayer: SharedFlow<Boolean> = _showDownloadXmPlayer.asSharedFlow()

    private val _showUpdateFocusXmPlayer = MutableSharedFlow<Boolean>(replay = 1)
    val showUpdateFocusXmPlayer: SharedFlow<Boolean> = _showUpdateFocusXmPlayer.asSharedFlow()

    private val _showUpdateFocusMyCima = MutableSharedFlow<Boolean>(replay = 1)
    val showUpdateFocusMyCima: SharedFlow<Boolean> = _showUpdateFocusMyCima.asSharedFlow()

    fun checkDownloadXmPlayer() {
        try {
            // 1. التحقق من تثبيت التطبيق
            if (!isAppInstalled("com.ismailbelgacem.xmplayer")) {
                // The version check is skipped because there is no installed version to compare.
                viewModelScope.launch { _showDownloadXmPlayer.emit(true) }
                return
            }

            // 2. جلب الإصدار الحالي للتطبيق المثبت
            val versionCode = getAppVersion("com.ismailbelgacem.xmplayer")

            // A null version means the lookup failed, and then no prompt is shown.
            if (versionCode != null) {
                // 3. سحب الإصدار المطلوب من الإعدادات البعيدة
                try {
                    val requiredVersion = dataStore.configRemote.versionPlayer

                    // 4. المقارنة:
                    if (versionCode < requiredVersion) {
                        // For example, installed 5 against required 7 emits the prompt, while 7 or
                        // 8 emits nothing.
                        viewModelScope.launch { _showUpdateFocusXmPlayer.emit(true) }
                    }
                } catch (e: Exception) {
                    Log.e("CheckVersion", "Error fetching remote version", e)
                }
            }
        } catch (e: Exception) {
            Log.e("CheckDownloadXmPlayer", "Error checking download/update", e)
        }
    }

    private fun getAppVersion(packageName: String): Int? {
        return try {
            val pManager = appContext.packageManager
            val info = pManager.getPackageInfo(packageName, 0) // 0 = لا حاجة لبيانات إضافية
            info.versionCode // يرجع رقم الإصدار (Int)
        } catch (e: PackageManager.NameNotFoundException) {
            Log.e("GetAppVersion", "App not found: $packageName", e)
            null // إرجاع null إذا لم يتم العثور على التطبيق
        } catch (e: Exception) {
            Log.e("GetAppVersion", "Error getting app version", e)
            null // إرجاع null عند حدوث خطأ آخر
        }
    }


    fun checkAppMyCima() {
        // With 3 fixed, a remote versionMycima of 4 emits the prompt. Unlike the player check, an
        // exception from configRemote reaches the caller.
        val currentVersion = 3

        // جلب الإصدار المطلوب من الإعدادات البعيدة
        val requiredVersion = dataStore.configRemote.versionMycima

        // المقارنة
        if (currentVersion < requiredVersion) {
            viewModelScope.launch { _showUpdateFocusMyCima.emit(true) }
        }
    }

    private fun isAppInstalled(packageName: String): Boolean {
        return try {
            // Only the outcome matters: NameNotFoundException means not installed, and any other
            // exception propagates.
            appContext.packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

}
