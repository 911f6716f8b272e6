/*
 * Shows movies as slider cards in a RecyclerView: onBindViewHolder gives each Movie to
 * MyViewHolder.bind. bind loads the image with Glide, fills in the name and tag text, and sends
 * clicks on the card or the watch button to the OnClickListener wrapper. The watch button switches
 * between selected and unselected drawables as focus moves. MyDiffUtil lets a submitted list be
 * diffed instead of redrawn whole.
 */
package com.fenrevo.vip.presentation.tv.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.fenrevo.vip.R
import com.fenrevo.vip.databinding.ItemMovieSliderBinding
import com.fenrevo.vip.remote.model.Movie

class AdapterSliderTv(private val onClickListener: OnClickListener) : ListAdapter<Movie, AdapterSliderTv.MyViewHolder>(MyDiffUtil) {

    inner class MyViewHolder(private val binding: ItemMovieSliderBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The item may be null. The texts then become null, and clicks do nothing because the
         * callback runs only inside movies?.let.
         */
        fun bind(movies: Movie?) {
            Glide.with(binding.root.context)
                .load(movies?.image)
                .into(binding.ivMovies)
            binding.name.text=movies?.name
            binding.types.text=movies?.tag
            // The card and the button get the same listener, so either one hands the same Movie to
            // the callback.
            listOf(binding.root, binding.btnWatch).forEach { it.setOnClickListener { movies?.let(onClickListener::onClick) } }

            // This is set again on every bind, and it replaces the earlier listener, so recycled
            // holders do not build up handlers.
            binding.btnWatch.setOnFocusChangeListener { view, b ->
                if(b){
                    // getDrawable can return null, and then setBackgroundButton is not called and
                    // the background stays as it was.
                    binding.root.context.getDrawable(R.drawable.bg_selected_item)?.let { binding.btnWatch.setBackgroundButton(it) }
                }else{
                    binding.root.context.getDrawable(R.drawable.bg_not_selected_item)?.let { binding.btnWatch.setBackgroundButton(it) }
                }
            }
        }
    }

    /**
     * Wraps a lambda so the adapter can be built from a plain block; onClick only forwards the
     * item.
     */
    class OnClickListener(val clickListener: (meme: Movie) -> Unit) {
        fun onClick(meme: Movie) = clickListener(meme)
    }

    companion object MyDiffUtil : DiffUtil.ItemCallback<Movie>() {
        override fun areItemsTheSame(oldItem: Movie, newItem: Movie): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: Movie, newItem: Movie): Boolean {
            return oldItem.id == newItem.id
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // attachToParent is false because RecyclerView adds the item view to the parent itself.
        val binding = ItemMovieSliderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
