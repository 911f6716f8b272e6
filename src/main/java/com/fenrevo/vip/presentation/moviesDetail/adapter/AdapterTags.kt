/*
 * Shows a list of Tag items as tag chips. ListAdapter diffs each submitted list with MyDiffUtil.
 * onBindViewHolder hands the Tag at each position to MyViewHolder.bind, which writes its name and
 * routes taps on the whole item to the caller's OnClickListener.
 */
package com.fenrevo.vip.presentation.moviesDetail.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fenrevo.vip.databinding.ItemTagMobileBinding
import com.fenrevo.vip.remote.model.Tag

class AdapterTags(private val onClickListener: OnClickListener) :
    ListAdapter<Tag, AdapterTags.MyViewHolder>(MyDiffUtil) {

    /**
     * Both checks rely on Tag equals, so a changed Tag counts as a new item, not a content update.
     */
    companion object MyDiffUtil : DiffUtil.ItemCallback<Tag>() {
        override fun areItemsTheSame(
            oldItem: Tag,
            newItem: Tag,
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: Tag,
            newItem: Tag,
        ): Boolean {
            return oldItem == newItem
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = ItemTagMobileBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.bind(getItem(position))
    }


    inner class MyViewHolder(private val binding: ItemTagMobileBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Text and listener are both replaced on every bind, so a recycled holder never keeps an
         * old Tag. When the Tag is null, the text clears and taps are ignored.
         */
        fun bind(movies: Tag?) {
            binding.sessionTextRelative.text = movies?.name
            binding.root.setOnClickListener {
                if (movies != null) {
                    onClickListener.onClick(movies)
                }
            }
        }

    }

    /**
     * onClick forwards the selected Tag to the lambda given by the caller.
     */
    class OnClickListener(val clickListener: (name: Tag) -> Unit) {
        fun onClick(meme: Tag) = clickListener(meme)
    }


}
