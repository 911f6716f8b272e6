/*
 * Shows Site entries as cards and marks one chosen site, held in the public siteSelected field and
 * matched by tag. Binding sets the label, resets the card to white, then paints it color_5 if its
 * tag equals siteSelected's tag. Focus paints a card color_2, and losing focus restores the
 * selected or white colour. A click reports the Site through OnClickListener only when its tag
 * differs from the selected one. Changing siteSelected does not recolour cards already bound; they
 * change on their next bind or focus loss.
 */
package com.fenrevo.vip.presentation.tv.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat.getColor
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fenrevo.vip.R
import com.fenrevo.vip.databinding.ItemWebSiteTvBinding
import com.fenrevo.vip.remote.model.Site

class AdapterWebSiteTv(private val onClickListener: OnClickListener) : ListAdapter<Site, AdapterWebSiteTv.MyViewHolder>(
    MyDiffUtil) {
 /**
  * Null means no site is chosen. Nothing in this adapter assigns it, so the caller must set it.
  */
 var siteSelected: Site?=null
    inner class MyViewHolder(private val binding: ItemWebSiteTvBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(site: Site?, position: Int) {

            binding.tvName.text=site?.label
            // The reset comes first because holders are recycled and may still carry the colour of
            // a site that was selected before.
            binding.root.setCardBackgroundColor(getColor(binding.root.context, R.color.white))
            binding.root.setOnClickListener {
                // Example: with siteSelected tag "a", a card with tag "a" fires nothing and a card
                // with tag "b" calls onClick. If both tags are null, they count as equal.
                if(siteSelected?.tag!=site?.tag){
                    if (site != null) {
                        onClickListener.onClick(site)
                    }
                }

            }

            binding.root.setOnFocusChangeListener { view, b ->
                if(b){
                    binding.root.setCardBackgroundColor(getColor(binding.root.context, R.color.color_2))
                }else{
                    if(siteSelected!= null){
                    if(siteSelected?.tag==site?.tag){
                        binding.root.setCardBackgroundColor(getColor(binding.root.context, R.color.color_5))
                    }else{
                        binding.root.setCardBackgroundColor(getColor(binding.root.context, R.color.white))
                    } }
                }
            }

            // Same rule as on focus loss: a matching tag gets color_5 and any other tag gets
            // white. When nothing is selected, the white set above stays.
            if(siteSelected!= null){
                if(siteSelected?.tag==site?.tag){
                    binding.root.setCardBackgroundColor(getColor(binding.root.context, R.color.color_5))
                }else{
                    binding.root.setCardBackgroundColor(getColor(binding.root.context, R.color.white))
                }
            }

        }
    }

    /**
     * Wraps a lambda; onClick only forwards the Site to it.
     */
    class OnClickListener(val clickListener: (meme: Site) -> Unit) {
        fun onClick(meme: Site) = clickListener(meme)
    }

    companion object MyDiffUtil : DiffUtil.ItemCallback<Site>() {
        override fun areItemsTheSame(oldItem: Site, newItem: Site): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: Site, newItem: Site): Boolean {
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // attachToParent is false because RecyclerView attaches the item view itself.
        val binding = ItemWebSiteTvBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        holder.bind(getItem(position),position)
    }
}
