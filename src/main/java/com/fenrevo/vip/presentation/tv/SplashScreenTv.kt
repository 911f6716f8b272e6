/*
 * Starts the TV data fetch in ViewModelGlobal and waits for its channel flow to emit. On each
 * emission it routes the user to SettingsTvActivity if the stored config id is -1, and to
 * HomeTvActivity otherwise. The splash finishes itself in both cases, so back does not return to
 * it.
 */
package com.fenrevo.vip.presentation.tv

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.fenrevo.vip.core.utils.Preferences
import com.fenrevo.vip.core.utils.collectLatestLifecycleFlow
import com.fenrevo.vip.databinding.ActivitySplashScreenTvBinding
import com.fenrevo.vip.presentation.viewModelGlobal.ViewModelGlobal
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SplashScreenTv : Hilt_SplashScreenTv() {
    @Inject
    lateinit var dataStore: Preferences
    lateinit var binding: ActivitySplashScreenTvBinding
    private val viewModel: ViewModelGlobal by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.fenrevo.vip.R.layout.activity_splash_screen_tv)
        viewModel.fetchAllData(isTv = true)
        collectData()
    }

    private fun collectData() {
        // The config is read when an emission arrives, not in onCreate.
        collectLatestLifecycleFlow(viewModel.channel) {
            sendToOpen()
        }
    }

    private fun sendToOpen() {
        if (dataStore.config.id == -1) {
            startActivity(Intent(this, SettingsTvActivity::class.java))
            finish()
        } else {
            startActivity(Intent(this, HomeTvActivity::class.java))
            finish()
        }
    }
}
