/*
 * Shows the splash layout, starts the global data fetch and opens the next screen once
 * viewModel.channel emits. onCreate calls fetchAllData before collectData, so collection begins
 * after the fetch has been started. The first collected value triggers sendToOpen, and the value
 * itself is ignored. sendToOpen chooses SettengsActivity when the stored config id is -1 and
 * HomeActivity for any other id, for example 0.
 */
package com.fenrevo.vip.presentation

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.fenrevo.vip.core.utils.Preferences
import com.fenrevo.vip.core.utils.collectLatestLifecycleFlow
import com.fenrevo.vip.core.utils.setStartUi
import com.fenrevo.vip.databinding.ActivityMainBinding
import com.fenrevo.vip.presentation.home.HomeActivity
import com.fenrevo.vip.presentation.settings.SettengsActivity
import com.fenrevo.vip.presentation.viewModelGlobal.ViewModelGlobal
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SplashScrean : Hilt_SplashScrean() {
    lateinit var binding: ActivityMainBinding

    @Inject
    lateinit var dataStore : Preferences

    var saveListHome = false
    var saveListSite = false
    var saveRemote = false
    private val viewModel by viewModels<ViewModelGlobal>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStartUi()
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        viewModel.fetchAllData()
        collectData()
    }

    private fun collectData() {

        collectLatestLifecycleFlow(viewModel.channel) {
            // Any emission navigates, whatever its content.
            sendToOpen()
        }



    }

    private fun sendToOpen() {

        if (dataStore.config.id == -1) {
            startActivity(Intent(this, SettengsActivity::class.java))
            // Calling finish removes the splash from the back stack, so pressing Back on the next
            // screen does not return to it.
            finish()
        } else {
            startActivity(Intent(this, HomeActivity::class.java))
            finish()
        }

    }

}
