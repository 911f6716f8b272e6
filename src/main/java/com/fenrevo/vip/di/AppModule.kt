/*
 * Builds the app-wide singletons through Dagger @Provides methods: one Ktor HttpClient, the JSON
 * and preference helpers, an ApiManager wired from those three plus the application context, the
 * Room database with its three DAOs, an IO coroutine scope and one configured WebView. Dagger
 * resolves each parameter list, so a dependency is built before whatever needs it, and @Singleton
 * makes each object built once per component and then shared.
 */
package com.fenrevo.vip.di

import android.app.Application
import android.content.Context
import android.webkit.WebSettings
import android.webkit.WebView

import androidx.room.Room

import com.ismailbelgacem.xmplayer.presentation.browser.webView.WebViewConfig
import com.fenrevo.vip.core.utils.JsonResponses
import com.fenrevo.vip.core.utils.Preferences
import com.fenrevo.vip.local.RoomDataBase
import com.fenrevo.vip.local.doa.HomeMoviesDoa
import com.fenrevo.vip.local.doa.MovieFavoritesDoa
import com.fenrevo.vip.local.doa.MovieRecentDoa
import com.fenrevo.vip.niceHttp.webView.MyWebViewClient
import com.fenrevo.vip.niceHttp.webView.WebChromeClientCustem
import com.fenrevo.vip.remote.api.ApiManager

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import io.ktor.client.HttpClient
import io.ktor.client.engine.android.Android
import io.ktor.client.features.json.JsonFeature
import io.ktor.client.features.json.serializer.KotlinxSerializer
import io.ktor.client.features.logging.Logging

import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

@Module
object AppModule {

    @Provides
    @Singleton
    fun provideHttpClient(): HttpClient {
        // Uses the Android engine; Logging records requests and responses, and JsonFeature lets
        // calls decode bodies into kotlinx serializable classes.
        return HttpClient(Android) {
            install(Logging)
            install(JsonFeature) {
                serializer = KotlinxSerializer()
            }
        }
    }


    @Provides
    @Singleton
    fun provideJsonResponses(@ApplicationContext context: Context): JsonResponses{
        return JsonResponses(context)
    }


    @Provides
    @Singleton
    fun providePreferences(@ApplicationContext appContext: Context): Preferences {
        return Preferences(appContext)
    }

    @Provides
    @Singleton
    fun providesClientApiManager(
        client: HttpClient,
        jsonResponses: JsonResponses,
        preference: Preferences,
        @ApplicationContext appContext: Context
    ): ApiManager {
        // Receives the same singleton client, helpers and context the other providers hand out, so
        // every API call shares one client and one preference store.
        return ApiManager(client,
            jsonResponses,
            preference,
            appContext)
    }

    // Provide the database instance
    @Provides
    @Singleton
    fun provideDatabase(app: Application): RoomDataBase {
        // Destructive fallback on both upgrade and downgrade means any version change without a
        // migration drops and recreates every table, losing the stored home, movie, recent and
        // favorite rows instead of failing to open.
        return Room.databaseBuilder(
            app,
            RoomDataBase::class.java,
            "mycimaVip"
        ).fallbackToDestructiveMigration().fallbackToDestructiveMigrationOnDowngrade().build()
    }

    // Provide the dao instances
    @Provides
    @Singleton
    fun provideHomePage(db: RoomDataBase): HomeMoviesDoa {
        return db.movieHomePage()
    }

    @Provides
    @Singleton
    fun provideMovieRecent(db: RoomDataBase): MovieRecentDoa {
        return db.movieRecent()
    }

    @Provides
    @Singleton
    fun provideMovieFavorites(db: RoomDataBase): MovieFavoritesDoa {
        return db.movieFavorites()
    }


    // Scope running on the IO dispatcher
    @Provides
    @Singleton
    fun provideCoroutineScope(): CoroutineScope {
        // SupervisorJob keeps one failed child coroutine from cancelling its siblings; nothing
        // here cancels the scope, so it lasts as long as the singleton component.
        return CoroutineScope(SupervisorJob() + Dispatchers.IO)
    }

    @Provides
    @Singleton
    fun provideWebView(
        app: Application,
        client: MyWebViewClient,
        chrome: WebChromeClientCustem
    ): WebView {

        // Built from the Application context, so the single shared WebView is not tied to any
        // Activity.
        val webView = WebView(app)
        webView.webViewClient = client
        webView.webChromeClient = chrome

        val configDefault = WebViewConfig()
        val webSettings: WebSettings = webView.settings
            webSettings.javaScriptEnabled = configDefault.javaScriptEnabled
            webSettings. loadWithOverviewMode = configDefault.loadWithOverviewMode
            webSettings.useWideViewPort = configDefault.useWideViewPort
            webSettings.allowContentAccess = configDefault.allowContentAccess
            webSettings.domStorageEnabled = configDefault.domStorageEnabled

        // Enable zoom controls
        webSettings.setSupportZoom(true)
        // Together with the next line this gives pinch zoom with no on-screen zoom buttons.
        webSettings.builtInZoomControls = true
        webSettings.displayZoomControls = false // Hide the default zoom buttons

        // These assignments run after the WebViewConfig defaults and override them, so overview
        // mode always ends up off and DOM storage on, whatever the config holds.
        webSettings.loadWithOverviewMode = false
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        webSettings.domStorageEnabled = true
        // With multiple-window support off and script window opening blocked, links that target a
        // new window load in this same WebView.
        webSettings.setSupportMultipleWindows(false)
        webSettings.javaScriptCanOpenWindowsAutomatically = false
        webSettings.allowFileAccess = true
        webSettings.javaScriptCanOpenWindowsAutomatically = false
        // Media on loaded pages will not start playing until the user interacts.
        webSettings.mediaPlaybackRequiresUserGesture = true




        return webView
    }


}
