/*
 * Hosts the app's main screen: one fragment container whose content is swapped by toolbar icons,
 * the bottom bar and back presses, plus update and download dialogs. onCreate builds the view,
 * shows the first fragment or an update dialog, wires clicks, subscribes to push topics and starts
 * view model checks. The checks report back through flows collected in collectData, which opens
 * dialogs or moves the bottom bar. No transaction is added to the back stack, so onBackPressed
 * decides where back goes.
 */
package com.fenrevo.vip.presentation.home

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.ktx.messaging
import com.fenrevo.vip.R
import com.fenrevo.vip.core.compont.BottomNavigationMyCima
import com.fenrevo.vip.core.utils.Preferences
import com.fenrevo.vip.core.utils.collectLatestLifecycleFlow
import com.fenrevo.vip.databinding.ActivityHomeBinding
import com.fenrevo.vip.presentation.explore.ExplorFragment
import com.fenrevo.vip.presentation.fav.FavFragment
import com.fenrevo.vip.presentation.homePage.HomeFragment
import com.fenrevo.vip.presentation.moviesDetail.dialog.BottomDownload
import com.fenrevo.vip.presentation.search.SearchFragment
import com.fenrevo.vip.presentation.settings.SettingsFragment
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject

/**
 * Implements the bottom bar listener, so bar selections arrive in onChangeFragment with an integer
 * code.
 */
@AndroidEntryPoint
class HomeActivity : Hilt_HomeActivity(), BottomNavigationMyCima.OnListener {

    lateinit var binding: ActivityHomeBinding

    /**
     * Hilt injects this field during super.onCreate, so it can be read only after that call.
     */
    @Inject
    lateinit var dataStore: Preferences
    /**
     * The view model is created on first access and survives configuration changes.
     */
    private val viewModel: ViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Runs after setContentView so that the container the first transaction targets is in the
        // layout.
        initView()
        iniEvents()
        iniBottomBar()
        askNotificationPermission()

        // The result is only logged; a failed subscription is not retried.
        Firebase.messaging.subscribeToTopic("allUser_v2")
            .addOnCompleteListener { task ->
                var msg = "Subscribed"
                if (!task.isSuccessful) {
                    msg = "Subscribe failed"
                }
                Log.d("Firebase", msg)
            }

        // The topic is the default locale's country, so a device set to en_US subscribes to "US";
        // the listener logs that code whether or not the call succeeded.
        Firebase.messaging.subscribeToTopic(getUserCountryCode())
            .addOnCompleteListener { task ->
                Log.d("Firebase", getUserCountryCode())
            }
        binding.changeWebSite.setTextButton(dataStore.config.site.label)
        // Results of this check arrive through the flows that collectData starts below.
        viewModel.checkDownloadXmPlayer()

        collectData()
    }

    private fun iniBottomBar() {
        binding.bottomBar.setOnDataListener(this)
    }

    private fun iniEvents() {

        // Each click makes a new fragment that replaces whatever the container holds, without a
        // back stack entry.
        binding.ivFav.setOnClickListener {
            val trans = supportFragmentManager.beginTransaction()
            trans.replace(R.id.fragmentContainer, FavFragment()).commit()

        }
        binding.ivSearch.setOnClickListener {
            val trans = supportFragmentManager.beginTransaction()
            trans.replace(R.id.fragmentContainer, SearchFragment()).commit()
        }
        binding.changeWebSite.setOnClickListener {
            val trans = supportFragmentManager.beginTransaction()
            trans.replace(R.id.fragmentContainer, SettingsFragment()).commit()
        }

    }

    private fun initView() {
        val trans = supportFragmentManager.beginTransaction()
        trans.replace(R.id.fragmentContainer, HomeFragment()).commit()
        // A launch intent with a "link" extra shows the update dialog straight from its extras and
        // skips checkAppMyCima; "force" is true only for the exact string "1", so "true" gives
        // false.
        if (intent.hasExtra("link")) {
            val link = intent.getStringExtra("link") ?: ""
            val force = intent.getStringExtra("force") == "1"
            val app = intent.getStringExtra("app") ?: ""
            updateApp(link, force, app)
        }else{
            viewModel.checkAppMyCima()
        }
    }

    private fun updateApp(link: String, force: Boolean, app: String) {
        // For app "xmplayer" the dialog gets a null link whatever was passed; its callback
        // finishes this activity.
        val bd = BottomUpdate(if (app == "xmplayer") null else link, force) {
            finish()
        }
        bd.show(supportFragmentManager, "dialog")
    }

    /**
     * Code 1 shows home, 2 explore, 3 opens the external player app, 4 settings and 7 search; any
     * other code does nothing here.
     */
    override fun onChangeFragment(fragment: Int) {

        if (fragment == 1) {
            val trans = supportFragmentManager.beginTransaction()
            trans.replace(R.id.fragmentContainer, HomeFragment()).commit()
        } else if (fragment == 2) {
            val trans = supportFragmentManager.beginTransaction()
            trans.replace(R.id.fragmentContainer, ExplorFragment()).commit()
        } else if (fragment == 3) {
            // An explicit component starts that package's splash activity directly; if the package
            // is missing, startActivity throws and the catch below runs.
            val intent = Intent()
            intent.setComponent(
                ComponentName(
                    "com.ismailbelgacem.xmplayer",
                    "com.ismailbelgacem.xmplayer.presentation.splashScreen.SplashScreenActivity"
                )
            )
            try {
                startActivity(intent)
            } catch (e: Exception) {
                // The fallback opens the store listing in the store app, pinned by setPackage, and
                // if that also fails, the same listing as a web page.
                try {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=com.ismailbelgacem.xmplayer")
                        ).apply {
                            setPackage("com.android.vending")
                        }
                    )
                } catch (e: Exception) {
                    // S'il n'y a pas Google Play Store sur l'appareil, ouvrez une boîte de dialogue de téléchargement dans le navigateur
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=com.ismailbelgacem.xmplayer")
                        )
                    )
                }
            }

        } else if (fragment == 4) {
            val trans = supportFragmentManager.beginTransaction()
            trans.replace(R.id.fragmentContainer, SettingsFragment()).commit()
        } else if (fragment == 7) {
            val trans = supportFragmentManager.beginTransaction()
            trans.replace(R.id.fragmentContainer, SearchFragment()).commit()
        }
    }

    override fun onClickPlus() {
    }

    override fun onHidePlus() {

    }

    /**
     * Home gets the default back behaviour; search, settings, explore and favourites return to a
     * new HomeFragment; any other fragment type ignores the press; an empty container falls back
     * to the default.
     */
    override fun onBackPressed() {

        val fragment = supportFragmentManager.findFragmentById(R.id.fragmentContainer)
        if (fragment != null) {
            if (fragment is HomeFragment) {
                super.onBackPressed()
            } else if (fragment is SearchFragment) {
                supportFragmentManager.beginTransaction().replace(R.id.fragmentContainer, HomeFragment()).commit()
            } else if (fragment is SettingsFragment) {
                supportFragmentManager.beginTransaction().replace(R.id.fragmentContainer, HomeFragment()).commit()
            } else if (fragment is ExplorFragment) {
                supportFragmentManager.beginTransaction().replace(R.id.fragmentContainer, HomeFragment()).commit()
            } else if (fragment is FavFragment) {
                supportFragmentManager.beginTransaction().replace(R.id.fragmentContainer, HomeFragment()).commit()
            }
        } else {
            super.onBackPressed()
        }
    }
    /**
     * Each flow is collected through collectLatestLifecycleFlow, and a false value does nothing.
     */
    private fun collectData() {
        collectLatestLifecycleFlow(viewModel.showDownloadXmPlayer) {
            if (it) {
                // Finishing the activity is left to the dialog's callback.
                val bd1 = BottomDownload { finish() }
                bd1.show(supportFragmentManager, "tag")
            }
        }
        collectLatestLifecycleFlow(viewModel.showUpdateFocusXmPlayer) {
            if (it) {
                // Passing "xmplayer" means the link is dropped and the dialog is forced.
                updateApp("", true, "xmplayer")
            }
        }
        collectLatestLifecycleFlow(viewModel.showUpdateFocusMyCima) {
            if (it) {
                // The update link comes from the remote config held in the injected preferences.
                updateApp(dataStore.configRemote.linkUpdate, true, "mycima")
            }
        }
        // Maps navigation names to bottom bar codes, for example "library" to 2; unknown names are
        // ignored.
        collectLatestLifecycleFlow(viewModel.nav) {
            when (it) {
                "explore" -> binding.bottomBar.setfragment(8)
                "search" -> binding.bottomBar.setfragment(7)
                "fav" -> binding.bottomBar.setfragment(9)
                "home" -> binding.bottomBar.setfragment(1)
                "more" -> binding.bottomBar.setfragment(4)
                "library" -> binding.bottomBar.setfragment(2)
            }
        }
    }

    /**
     * Registered as a field so registration happens before the activity starts; the grant result
     * is ignored.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { }

    /**
     * Below API 33 nothing is asked; when already granted or when a rationale should be shown,
     * nothing happens either, so the system dialog appears only in the remaining case.
     */
    private fun askNotificationPermission() {
        // This is only necessary for API level >= 33 (TIRAMISU)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    android.Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // FCM SDK (and your app) can post notifications.
            } else if (shouldShowRequestPermissionRationale(android.Manifest.permission.POST_NOTIFICATIONS)) {
            } else {
                // Directly ask for the permission
                requestPermissionLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }
    /**
     * Returns the two-letter country part of the default locale, for example "FR" for fr_FR.
     */
    fun getUserCountryCode(): String {
        val locale = Locale.getDefault()
        return locale.country
    }
}
