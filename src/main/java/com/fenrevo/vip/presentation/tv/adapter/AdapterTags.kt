/*
 * Lists Tag items as focusable cards in a RecyclerView. Each bound holder shows the tag name and
 * highlights its card with a stroke and a fill while it has focus. It clears both when focus
 * leaves, and it passes the Tag to the OnClickListener wrapper on a click. MyDiffUtil compares
 * whole Tag values for both item identity and content.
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

class AdapterTags(private val onClickListener: OnClickListener) : ListAdapter<Tag, AdapterTags.MyViewHolder>(MyDiffUtil) {

    inner class MyViewHolder(private val binding: ItemEspoBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(movies: Tag?) {
            // sessionText and itemCard are nullable bindings, so the safe calls skip them when the
            // inflated layout has no such views.
            binding.sessionText?.text=movies?.name

            // Context.getColor exists only from API 23, so below that no focus listener is
            // attached and cards get no highlight.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            binding.root.setOnFocusChangeListener { view, b ->
                    if(b) {
                        binding.itemCard?.strokeColor=binding.root.context.getColor(R.color.color_2)
                        binding.itemCard?.setCardBackgroundColor(Color.parseColor("#e3bf59"))

                    }else{
                        // Colour 0 is fully transparent ARGB, which removes the fill added on
                        // focus.
                        binding.itemCard?.setCardBackgroundColor(0)
                        binding.itemCard?.strokeColor=binding.root.context.getColor(android.R.color.transparent)
                    }
            }

        }

            binding.root.setOnClickListener {
                // A null item gives no callback.
                movies?.let { it1 -> onClickListener.onClick(it1) }
            }
        }
    }

    /**
     * Wraps a lambda; onClick only forwards the Tag to it.
     */
    class OnClickListener(val clickListener: (meme: Tag) -> Unit) {
        fun onClick(meme: Tag) = clickListener(meme)
    }

    companion object MyDiffUtil : DiffUtil.ItemCallback<Tag>() {
        override fun areItemsTheSame(oldItem: Tag, newItem: Tag): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: Tag, newItem:  Tag): Boolean {
            return oldItem == newItem
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // attachToParent is false because RecyclerView attaches the item view itself.
        val binding = ItemEspoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
       holder.bind(getItem(position))
    }
}
