/*
 * Builds a dialog whose button opens the update link kept in its arguments through a view intent
 * and then closes the dialog.
 */
package com.fenrevo.vip.core.dialog

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenrevo.vip.databinding.DailogUpdateAppBinding
import dagger.hilt.android.AndroidEntryPoint

// Offers the app's new version at its link
@AndroidEntryPoint
class DialogUpdateApp() : Hilt_DialogUpdateApp() {
    /**
     * Keeping the link in the arguments Bundle lets it outlive the system recreating the dialog
     * through the no-argument constructor.
     */
    constructor(linkUpdate: String?) : this() { arguments = Bundle().apply { putString("linkUpdate", linkUpdate) } }
    private val linkUpdate get() = requireArguments().getString("linkUpdate")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DailogUpdateAppBinding.inflate(inflater, container, false)
        binding.btnDownload.setOnClickListener {
            // A null link, from a null argument or a missing key, starts nothing, and the dialog
            // still closes.
            linkUpdate?.let { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
            dismiss()
        }
        return binding.root
    }
}
