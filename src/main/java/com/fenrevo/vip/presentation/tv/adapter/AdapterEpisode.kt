/*
 * Lists Tag names as rows and reports a click on any row to a listener. On API 23 and above, the
 * name goes into sessionText inside a card whose stroke and fill change with focus. Below API 23,
 * it goes into sessionTextRelative and no focus styling is set. Both itemRelative and itemCard
 * forward the bound Tag to the same listener, so either layout reports clicks in the same way.
 * Items are compared by equality when a new list is submitted.
 */
package com.fenrevo.vip.presentation.tv.adapter

import android.graphics.Color
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fenrevo.vip.R
import com.fenrevo.vip.databinding.ItemEspoBinding
import com.fenrevo.vip.remote.model.Tag

class AdapterEpisode(
    private val onClickListener: OnClickListener
) : ListAdapter<Tag, AdapterEpisode.MyViewHolder>(MyDiffUtil) {

    /**
     * Equality-based checks: a Tag whose fields change counts as a replacement rather than an
     * updated item.
     */
    companion object MyDiffUtil : DiffUtil.ItemCallback<Tag>() {
        override fun areItemsTheSame(oldItem: Tag, newItem: Tag): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: Tag, newItem: Tag): Boolean {
            return oldItem == newItem
        }
    }

    inner class MyViewHolder(private val binding: ItemEspoBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(movies: Tag?) {

            // Context.getColor requires API 23, so the card styling and sessionText are used only
            // from that level onward.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                binding?.itemCard?.setOnFocusChangeListener { v, hasFocus ->
                    if (hasFocus) {
                        // The focused card gets a color_2 stroke and a solid fill.
                        binding?.itemCard?.setStrokeColor(binding.root.context.getColor(R.color.color_2))
                        binding?.itemCard?.setCardBackgroundColor(Color.parseColor("#e3bf59"))
                    } else {
                        // The unfocused card returns to a white stroke and a transparent fill.
                        binding?.itemCard?.setStrokeColor(binding.root.context.getColor(android.R.color.white))
                        binding?.itemCard?.setCardBackgroundColor(Color.TRANSPARENT)
                    }
                }
                binding?.sessionText?.text = movies?.name


            } else {
                binding?.sessionTextRelative?.text = movies?.name

            }
            // A null Tag still accepts clicks but produces no callback.
            binding?.itemRelative?.setOnClickListener {
                if (movies != null) {
                    onClickListener.onClick(movies)
                }
            }
            binding?.itemCard?.setOnClickListener {
                if (movies != null) {
                    onClickListener.onClick(movies)

                }
            }
        }
    }


    /**
     * Inflates without attaching to the parent, because RecyclerView adds the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding =
            ItemEspoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class OnClickListener(val clickListener: (viotModel: Tag) -> Unit) {
        fun onClick(meme: Tag) = clickListener(meme)
    }
}
