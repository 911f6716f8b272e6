/*
 * Shows each Tag's name in a list row, marks one row as selected, and enlarges the label while its
 * row has focus. After a list is submitted, DiffUtil compares items by equality,
 * onCreateViewHolder inflates a row, and onBindViewHolder passes the Tag at that index to bind. A
 * click hands the Tag to the OnClickListener and moves the adapter-wide selectedPosition. Every
 * inner holder reads selectedPosition, and a click rebinds the old and new rows so each one
 * redraws its marker.
 */
package com.fenrevo.vip.presentation.tv.adapter

import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.intuit.sdp.R
import com.fenrevo.vip.databinding.ItemCategoryBinding
import com.fenrevo.vip.remote.model.Tag

class AdapterCategory(
    private val onClickListener: OnClickListener,
) : ListAdapter<Tag, AdapterCategory.MyViewHolder>(MyDiffUtil) {
    /**
     * Index of the row that shows the selection marker. It starts at 0, so the first row is marked
     * before any click, and it is not reset when a new list is submitted.
     */
    private var selectedPosition = 0

    /**
     * Both checks use Tag equality, so an item whose fields change is treated as one item removed
     * and another inserted.
     */
    companion object MyDiffUtil : DiffUtil.ItemCallback<Tag>() {
        override fun areItemsTheSame(oldItem: Tag, newItem: Tag): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: Tag, newItem: Tag): Boolean {
            return oldItem == newItem
        }
    }

    inner class MyViewHolder(private val binding: ItemCategoryBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(movies: Tag?) {
            binding.nameCategory.text = movies?.name
            // textSize is in sp: the dimensions are in pixels
            val scale = binding.root.resources.displayMetrics.scaledDensity
            // Animates the label from the _7sdp size to the _9sdp size, each divided by
            // scaledDensity; for example, a 14 px dimension at scaledDensity 2 gives a size of 7.
            val animation = ObjectAnimator.ofFloat(
                binding.nameCategory,
                "textSize",
                binding.root.resources.getDimension(R.dimen._7sdp) / scale,
                binding.root.resources.getDimension(R.dimen._9sdp) / scale
            ).apply {
                duration = 500
            }
           // Resets the size on every bind, because a recycled holder may still have the enlarged
           // size from a row that had focus.
           binding.nameCategory.textSize = binding.root.context.resources.getDimension(R.dimen._7sdp) / scale
            // Uses the holder's current adapter position, so the marker follows the index rather
            // than a particular Tag.
            if (position == selectedPosition) {
                binding.selected.visibility = View.VISIBLE
            } else {
                binding.selected.visibility = View.GONE
            }
            // Moves the selection marker to the clicked item and redraws both rows
            binding.root.setOnClickListener {
                if (movies != null) {
                    onClickListener.onClick(movies)
                }
                // Rebinds only when the selection actually moves; clicking the row that is already
                // selected redraws nothing.
                val previousPos = selectedPosition
                selectedPosition = position
                if (previousPos != selectedPosition) {
                    notifyItemChanged(previousPos)
                    notifyItemChanged(selectedPosition)
                }
            }

            // start grows the text while the row has focus, and reverse shrinks it back from
            // wherever the animation currently is.
            binding.root.setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    animation.start()
                } else {
                    animation.reverse()
                }
            }



        }


    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding =
            ItemCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Wraps a lambda so that callers supply a plain function; onClick only invokes it.
     */
    class OnClickListener(val clickListener: (tags: Tag) -> Unit) {
        fun onClick(meme: Tag) = clickListener(meme)
    }


}
