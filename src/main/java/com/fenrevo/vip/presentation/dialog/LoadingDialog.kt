/*
 * Keeps a reference to the dialog it shows, so dismissDialog can close the last one that
 * startLoadingDialog opened.
 */
package com.fenrevo.vip.presentation.dialog

import android.app.Activity
import android.app.AlertDialog
import com.fenrevo.vip.databinding.LoadingBinding

// Shown while a video link is sought
class LoadingDialog(private val activity: Activity) {

    private var dialog: AlertDialog? = null

    fun startLoadingDialog() {
        // Not cancelable, so back or an outside tap won't close it; only dismissDialog will.
        dialog = AlertDialog.Builder(activity)
            .setView(LoadingBinding.inflate(activity.layoutInflater).root)
            .setCancelable(false)
            .show()
    }

    fun dismissDialog() {
        // Calling this before any start does nothing, because dialog is still null.
        dialog?.dismiss()
    }
}
