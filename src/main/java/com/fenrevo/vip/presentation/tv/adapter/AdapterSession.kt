/*
 * Lists Tag entries as focusable cards on a TV screen. ListAdapter diffs submitted lists with
 * MyDiffUtil, onCreateViewHolder inflates ItemSessionBinding, and bind shows the tag name, sets
 * the card stroke and sends clicks from the card and the relative layout to the constructor's
 * OnClickListener. On API 23 and up, the stroke starts white and turns color_5 while the row has
 * focus. Below that level no focus styling is applied.
 */
package com.fenrevo.vip.presentation.tv.adapter

import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fenrevo.vip.R
import com.fenrevo.vip.databinding.ItemSessionBinding
import com.fenrevo.vip.remote.model.Tag

class AdapterSession(private val onClickListener: OnClickListener)
    : ListAdapter<Tag, AdapterSession.MyViewHolder>(MyDiffUtil) {


    companion object MyDiffUtil : DiffUtil.ItemCallback<Tag>() {
        override fun areItemsTheSame(oldItem: Tag, newItem: Tag): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: Tag, newItem: Tag): Boolean {
            return oldItem == newItem
        }
    }

    inner class MyViewHolder(private val binding: ItemSessionBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(movies: Tag?) {

            // Resets the stroke to white on every bind, so a recycled card that had focus loses
            // its highlight colour; Context.getColor requires API 23.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                binding.itemCard?.setStrokeColor(
                    binding.root.context.getColor(android.R.color.white)
                )
            }

                binding.sessionText.text = movies?.name
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                binding.root.setOnFocusChangeListener { v, hasFocus ->

                    if (hasFocus) {
                        binding.itemCard?.setStrokeColor(
                            binding.root.context.getColor(R.color.color_5)
                        )


                    } else {

                        binding.itemCard?.setStrokeColor(
                            binding.root.context.getColor(android.R.color.white)
                        )

                    }
                }
            }
            // itemCard and itemRelative are nullable bindings, so a layout without one of them
            // gets no listener there; clicks are dropped when the Tag is null.
            binding.itemCard?.setOnClickListener { movies?.let { it1 -> onClickListener.onClick(it1) } }
            binding.itemRelative?.setOnClickListener { movies?.let { it1 -> onClickListener.onClick(it1) } }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = ItemSessionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        holder.bind(
            getItem(position)
        )

    }
    /**
     * Wraps the single selection callback so the adapter can be built from a lambda.
     */
    class OnClickListener(val clickListener: (meme: Tag) -> Unit) {
        fun onClick(meme: Tag) = clickListener(meme)
    }
}
