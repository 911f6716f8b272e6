/*
 * Shows Movie cards in a RecyclerView through ListAdapter. The diff callback matches items by url.
 * Each holder binds the image, tag and episode text and sends taps to the OnClickListener given at
 * construction.
 */
package com.fenrevo.vip.presentation.homePage.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fenrevo.vip.core.utils.loadImageWithGlideUrl
import com.fenrevo.vip.databinding.ItemMoviesBinding
import com.fenrevo.vip.remote.model.Movie

// The phone's title card: poster, label and episode
class AdapterMovies(private val onClickListener: OnClickListener) : ListAdapter<Movie, AdapterMovies.MyViewHolder>(MyDiffUtil) {

    inner class MyViewHolder(private val binding: ItemMoviesBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Runs on every rebind, so a recycled holder's texts, image and click target all switch to
         * the new movie.
         */
        fun bind(movie: Movie) {
            binding.imageSlider.loadImageWithGlideUrl(movie.image)
            binding.tags.text = movie.tag
            binding.espo.text = movie.Espo
            // The lambda captures this movie, so a tap reports the item bound last, not the one
            // first shown in this holder.
            binding.root.setOnClickListener { onClickListener.onClick(movie) }
        }
    }

    class OnClickListener(val clickListener: (movie: Movie) -> Unit) {
        fun onClick(movie: Movie) = clickListener(movie)
    }

    companion object MyDiffUtil : DiffUtil.ItemCallback<Movie>() {
        /**
         * Two entries with the same url count as one item, so a change in other fields shows as an
         * update in place rather than a remove and insert.
         */
        override fun areItemsTheSame(oldItem: Movie, newItem: Movie) = oldItem.url == newItem.url
        /**
         * Uses Movie's equals; when it reports equal, the holder is not rebound.
         */
        override fun areContentsTheSame(oldItem: Movie, newItem: Movie) = oldItem == newItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        MyViewHolder(ItemMoviesBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) = holder.bind(getItem(position))
}
