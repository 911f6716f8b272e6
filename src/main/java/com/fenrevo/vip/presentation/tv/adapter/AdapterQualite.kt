/*
 * Lists Tag items as text rows. ListAdapter diffs submitted lists by full equality in MyDiffUtil,
 * each row is inflated from ItemQualiterTvBinding, and bind shows the tag name and forwards a
 * click on the row to the constructor's OnClickListener.
 */
package com.fenrevo.vip.presentation.tv.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fenrevo.vip.databinding.ItemQualiterTvBinding
import com.fenrevo.vip.remote.model.Tag

class AdapterQualite(private  val onClickListener: OnClickListener)
    : ListAdapter<Tag, AdapterQualite.MyViewHolder>(MyDiffUtil)  {
    companion object MyDiffUtil : DiffUtil.ItemCallback<Tag>() {
        /**
         * Both checks use equality, so a changed Tag is handled as one removal plus one insertion
         * rather than as an in-place update.
         */
        override fun areItemsTheSame(oldItem: Tag, newItem: Tag): Boolean {
            return oldItem == newItem
        }
        override fun areContentsTheSame(oldItem: Tag, newItem: Tag): Boolean {
            return oldItem == newItem
        }

    }
    inner class MyViewHolder(private val binding: ItemQualiterTvBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind( item: Tag?) {

            binding.qualite.text = item?.name
            // The listener is replaced on each rebind, so a recycled row reports the Tag it
            // currently shows; a null item makes the click do nothing.
            binding.root.setOnClickListener {
                item?.let { it1 -> onClickListener.onClick(it1) }
            }



        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = ItemQualiterTvBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        holder.bind(getItem(position))
    }
    class OnClickListener(val clickListener: ( item: Tag) -> Unit) {
        fun onClick(meme: Tag) = clickListener(meme)
    }
}
