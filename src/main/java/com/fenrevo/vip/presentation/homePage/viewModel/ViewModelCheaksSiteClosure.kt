package com.fenrevo.vip.presentation.homePage.viewModel

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import org.jsoup.Jsoup

// Reports "error" on the error channel when the site is unreachable or answers with a non-2xx status.
internal class ViewModelCheaksSiteClosure(
    private val url: String,
    private val viewModel: ViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val response = Jsoup.connect(url).execute()
            val statusCode = response.statusCode()
            Log.e("HOME KAREL", "cheaksSite: $statusCode", )
            println("HTTP Status Code: $statusCode")
            if (statusCode in 200..299) {
                println("The request was successful!")

            } else {
                viewModel._channelError.send("error")
            }
        } catch (e: Exception) {
            Log.e("HOME KAREL", "cheaksSite: $e", )
            viewModel._channelError.send("error")
        }
    }
}
