/*
 * Shows a bottom sheet that the user cannot dismiss, with a download button that opens a store
 * listing. It first tries the Play Store app, and if no activity handles that, it opens a web URL.
 * It then runs the caller's callback and closes itself.
 */
package com.fenrevo.vip.presentation.moviesDetail.dialog

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.fenrevo.vip.R
import com.fenrevo.vip.databinding.BottomDialogXmPlayerBinding

class BottomDownload() : BottomSheetDialogFragment() {
    /**
     * Only this constructor sets the callback; the no-argument one keeps the empty default.
     */
    constructor(click: () -> Unit) : this() { this.click = click }
    // a sheet that the system brings back has no caller to hand the tap to
    var click: () -> Unit = {}
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomDialogXmPlayerBinding.inflate(inflater, container, false)
        binding.btnDownload.setOnClickListener {
            try {
                val intent =Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=com.sampledev.xmplayer")
                )
                // Pinning the package makes startActivity throw ActivityNotFoundException when the
                // store app is absent, which sends control to the web fallback.
                intent.setPackage("com.android.vending")
                startActivity(intent)
            } catch (anfe:ActivityNotFoundException) {
                startActivity(Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.sampledev.xmplayer")))
            }
            // Runs after either launch path, so the caller is notified whichever route opened the
            // listing.
            click()
            dismiss()

        }

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            setCancelable(false) //dialog不可取消
            setCanceledOnTouchOutside(false)  //点击dialog外不消失
            // Returning true consumes the key; for Back only the release is consumed, while the
            // press returns false.
            setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    event.action == KeyEvent.ACTION_UP
                } else false
            }
        }
    }

    override fun getTheme() = R.style.CustomDialog
    private var _binding: BottomDialogXmPlayerBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!

}
