/*
 * Drives the app under Robolectric from its launcher activity, much as a user would, and prints
 * every screen it reaches. start() resolves the launcher and then loops. In each pass follow()
 * lets the current activity settle, prints it and launches any in-app activity it started, until
 * none is started. The next tap text is then searched for, in dialog windows first and then the
 * activity's own window, and clicked. Results only go to standard output, and nothing is asserted.
 */
package com.fenrevo.vip

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.fenrevo.vip.stubs.ContentServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// The start (README): launches the manifest's launcher as Android would, through MyCima, follows
// each screen it opens and prints it (activity, fragments, visible texts). -Dstart.tap="a,b" taps
// those texts in turn; -Dstart.tv=true starts the TV launcher. Not part of the test run.
@RunWith(RobolectricTestRunner::class)
class Start {

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun start() {
        ContentServer.start()
        val tv = System.getProperty("start.tv") == "true"
        // With the package set, only this app's activities match. first() below throws if the
        // manifest has no activity in that launcher category.
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(if (tv) Intent.CATEGORY_LEANBACK_LAUNCHER else Intent.CATEGORY_LAUNCHER)
            .setPackage(RuntimeEnvironment.getApplication().packageName)
        val component = RuntimeEnvironment.getApplication().packageManager.queryIntentActivities(launcher, 0).first().activityInfo.name
        println("application: ${RuntimeEnvironment.getApplication().javaClass.name}")
        var screen = launch(Intent(launcher).setClassName(RuntimeEnvironment.getApplication(), component))
        // An unset property gives one blank entry, which the filter drops, so the loop runs once
        // with no taps.
        val taps = System.getProperty("start.tap", "").split(',').filter { it.isNotBlank() }.toMutableList()
        while (true) {
            screen = follow(screen)
            val tap = taps.removeFirstOrNull() ?: break
            // Dialog decor views come before the activity's window, so a matching text in a dialog
            // shown over the screen is found first.
            val windows = ((screen as? FragmentActivity)?.supportFragmentManager?.fragments.orEmpty()
                .mapNotNull { (it as? DialogFragment)?.dialog?.window?.decorView } + screen.window.decorView)
            val view = windows.firstNotNullOfOrNull { window -> find(window) { it is TextView && it.text.toString() == tap && it.isShown } }
            if (view == null) { println("no \"$tap\" to tap"); break }
            println("tap: $tap")
            // The TextView itself often has no listener, so the code climbs its parents to the
            // first view that has one, such as the row or button that holds it. first() throws if
            // no ancestor has a listener.
            generateSequence(view) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        }
    }

    /**
     * setup() takes the activity through create, start, resume and visible, so it is laid out
     * before it is printed.
     */
    private fun launch(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

    // Lets the screen load (network on other threads, then the main thread), prints it, and goes
    // on to the next screen it opens
    private fun follow(first: Activity): Activity {
        var activity = first
        while (true) {
            // Waits about five seconds in total: the sleeps let work on other threads finish, and
            // each idle runs on the main thread whatever that work posted.
            repeat(50) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() }
            print(activity)
            // Taking the next started intent removes it, so each one is launched only once. When
            // none is left, this screen is the last.
            val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: return activity
            // An intent for another package is only reported. The loop then waits and prints the
            // same activity again until nothing more is started.
            if (next.component?.packageName != activity.packageName) println("leaves the app: $next") else activity = launch(next)
        }
    }

    private fun print(activity: Activity) {
        println("screen: ${activity.javaClass.name}" + if (activity.isFinishing) " (finished)" else "")
        texts(activity.window.decorView).forEach { println("  text: $it") }
        (activity as? FragmentActivity)?.supportFragmentManager?.fragments?.forEach { fragment ->
            println("  fragment: ${fragment.javaClass.name}")
            (fragment as? DialogFragment)?.dialog?.takeIf { it.isShowing }?.window?.let { window ->
                texts(window.decorView).forEach { println("    text: $it") }
            }
        }
    }

    /**
     * isShown also checks the ancestors, so hidden subtrees are skipped whole. Only non-blank
     * TextView texts are kept, in child order.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }

    /**
     * Searches depth first and returns the first match, checking a view before its children.
     */
    private fun find(view: View, match: (View) -> Boolean): View? = when {
        match(view) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), match) }
        else -> null
    }
}
