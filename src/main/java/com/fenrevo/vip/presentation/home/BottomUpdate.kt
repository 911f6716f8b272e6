/*
 * Shows an update prompt as a bottom sheet whose button opens either the given link or, with no
 * link, the store page for a player app, then closes the sheet and runs the caller's callback. The
 * link and force flag go into the fragment arguments, so they survive recreation, while the
 * callback is kept only in a field. A forced sheet cannot be dismissed by back, touch outside or
 * cancel.
 */
package com.fenrevo.vip.presentation.home

import android.app.Dialog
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
import com.fenrevo.vip.databinding.UpdateMycimaDialogBinding

class BottomUpdate() : BottomSheetDialogFragment() {
    constructor(linkUpdate: String? = null, force: Boolean, click: () -> Unit) : this() {
        // Values are read back through requireArguments, so the getters below throw if used on an
        // instance built without this constructor.
        arguments = Bundle().apply { putString("linkUpdate", linkUpdate); putBoolean("force", force) }
        this.click = click
    }
    private val linkUpdate get() = requireArguments().getString("linkUpdate")
    val force get() = requireArguments().getBoolean("force")
    // a sheet that the system brings back has no caller to hand the tap to
    var click: () -> Unit = {}

    private var _binding: UpdateMycimaDialogBinding? = null
    /**
     * Valid only after onCreateView has set _binding; earlier access throws.
     */
    private val binding get() = _binding!!
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = UpdateMycimaDialogBinding.inflate(inflater, container, false)
        // A null link selects the player wording, matching the store branch in the click handler.
        binding.title.text = ( (if (linkUpdate == null)" XM Player " else "My cima Vip ")+  "  يرجى تحديث التطبيق")
        binding.btnDownload.setOnClickListener {
            if (linkUpdate != null)
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(linkUpdate)))
            else {
                // Opens the store app directly; if no activity handles the market intent, the
                // catch falls back to the web page.
                try {
                    val launchPlayerIntent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=com.samplevendor.xmplayer")
                    ).apply {
                        setPackage("com.android.vending")
                    }
                    startActivity(launchPlayerIntent)
                }catch (e : ActivityNotFoundException){
                    startActivity(Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/apps/details?id=com.samplevendor.xmplayer")), )
                }

            }
            // Dismisses before running the callback, so the callback runs after the sheet is told
            // to close.
            dismiss()
            click.invoke()
        }

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog exists by then.
        if (force) {
            dialog?.setCancelable(false)
            dialog?.setCanceledOnTouchOutside(false)
            dialog?.setOnKeyListener { _, keyCode: Int, event: KeyEvent? ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // Only the back key's ACTION_UP is consumed; its ACTION_DOWN and every other
                    // key return false.
                    if (event!!.action == KeyEvent.ACTION_UP)
                        return@setOnKeyListener true
                    // Consume the event.
                }
                false
            }
        }
    }

    override fun getTheme(): Int {

            return R.style.CustomDialog

    }


}
