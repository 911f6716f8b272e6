/*
 * Shows the selectable sites as cards in a grid. The card whose tag matches siteSelected is
 * highlighted, and taps on other sites go to the OnClickListener wrapper. Rows are diffed by
 * equality. Each bind resets the download icon and the card colour, because recycled views keep
 * the previous row's state. siteSelected must be set before rows are bound; assigning it later
 * does not rebind visible rows by itself.
 */
package com.fenrevo.vip.presentation.settings

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.fenrevo.vip.R
import com.fenrevo.vip.core.utils.gone
import com.fenrevo.vip.core.utils.visible
import com.fenrevo.vip.databinding.ItemSiteBinding
import com.fenrevo.vip.remote.model.Site

class AdapterWebSite(private val onClickListener: OnClickListener) :
    ListAdapter<Site, AdapterWebSite.MyViewHolder>(MyDiffUtil) {
    var siteSelected: Site? = null

    class OnClickListener(val clickListener: (meme: Site) -> Unit) {
        fun onClick(meme: Site) = clickListener(meme)
    }

    inner class MyViewHolder(private val binding: ItemSiteBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(site: Site?, position: Int) {

            binding.apply {
                tvName.text = site?.label
                // Hide the icon first and show it only for TV sites, so a card recycled from a TV
                // row does not keep the icon.
                icDownload.gone()
                if (site?.isTv == true)binding.icDownload.visible()


                root.setCardBackgroundColor(
                    ContextCompat.getColor(
                        root.context,
                        R.color.white
                    )
                )

                root.setOnClickListener {
                    // Tapping the already selected site does nothing, and a null site never
                    // reaches the listener. Example: with siteSelected.tag "x", a row with tag "x"
                    // ignores the tap.
                    if (siteSelected?.tag != site?.tag) {
                        site?.apply {
                            onClickListener.onClick(site)
                        }
                    }
                }

                // With no selection, every card keeps the white set by the reset above. Otherwise
                // the tag match picks color_5 or white.
                if (siteSelected != null) {
                    if (siteSelected?.tag == site?.tag) {
                        root.setCardBackgroundColor(
                            ContextCompat.getColor(
                                root.context,
                                R.color.color_5
                            )
                        )
                    } else {
                        root.setCardBackgroundColor(
                            ContextCompat.getColor(
                                root.context,
                                R.color.white
                            )
                        )
                    }
                }
            }

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding =
            ItemSiteBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val groupData = getItem(position)
        holder.bind(groupData, position)
    }

    /**
     * Both checks use equals, so any change in a Site is applied as a removal plus an insertion
     * rather than an in-place update.
     */
    companion object MyDiffUtil : DiffUtil.ItemCallback<Site>() {
        override fun areItemsTheSame(
            oldItem: Site,
            newItem: Site
        ): Boolean =
            oldItem == newItem


        override fun areContentsTheSame(
            oldItem: Site,
            newItem: Site
        ): Boolean =
            oldItem == newItem

    }
}
