/*
 * Shows a list of Tag items as episode rows. ListAdapter compares each newly submitted list with
 * the previous one using MyDiffUtil. onCreateViewHolder inflates one row per holder, and
 * onBindViewHolder passes the Tag at that position to MyViewHolder.bind, which sets the name and
 * sends row taps to the OnClickListener given at construction.
 */
package com.fenrevo.vip.presentation.moviesDetail.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fenrevo.vip.databinding.ItemEspoFragmentBinding
import com.fenrevo.vip.remote.model.Tag

class AdapterEpisode(private val onClickListener: OnClickListener) :
    ListAdapter<Tag, RecyclerView.ViewHolder>(MyDiffUtil) {

    /**
     * Both checks use Tag equals. A Tag whose equals-relevant data changes is therefore treated as
     * one item removed and another inserted, not as an updated row.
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

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemEspoFragmentBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever returns MyViewHolder, so this check passes for every holder
        // this adapter creates.
        if (holder is MyViewHolder) {
            val movies = getItem(position)
            holder.bind(movies)
        }
    }


    inner class MyViewHolder(private val binding: ItemEspoFragmentBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Runs again each time a recycled holder is reused, replacing the old text and listener. A
         * null Tag clears the name and makes taps do nothing.
         */
        fun bind(movies: Tag?) {
            binding.nameEspo.text = movies?.name
            binding.root.setOnClickListener {
                if (movies != null) {
                    onClickListener.onClick(movies)
                }
            }
        }


    }

    class OnClickListener(
        val clickListener: (name: Tag) -> Unit,
        val clickListenerMore: () -> Unit,
    ) {
        /**
         * Forwards the tapped Tag to the clickListener lambda supplied by the caller.
         */
        fun onClick(meme: Tag) = clickListener(meme)
        fun onClickMore() = clickListenerMore()
    }


}
