/*
 * Builds a dialog whose heading comes from its arguments and whose single button opens a fixed
 * store address through a view intent, then closes.
 */
package com.fenrevo.vip.core.dialog

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenrevo.vip.databinding.DailogNotFoundBinding
import dagger.hilt.android.AndroidEntryPoint

// Says that XM Player is missing or out of date, and opens its store page
@AndroidEntryPoint
class DialogNotFoundXmPlayer() : Hilt_DialogNotFoundXmPlayer() {
    constructor(title: String) : this() { arguments = Bundle().apply { putString("title", title) } }
    /**
     * Read again on each access. requireArguments throws if no arguments were set, and a missing
     * "title" key gives null, which leaves the heading empty.
     */
    private val title get() = requireArguments().getString("title")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DailogNotFoundBinding.inflate(inflater, container, false)
        binding.title.text = title
        binding.btnDownload.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.ismailbelgacem.xmplayer")))
            dismiss()
        }
        return binding.root
    }
}
