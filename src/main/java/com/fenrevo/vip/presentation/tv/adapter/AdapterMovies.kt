/*
 * Shows a list of Movie items in a TV RecyclerView. ListAdapter diffs each submitted list with
 * MyDiffUtil, onCreateViewHolder inflates one ItemMoviesTvBinding per row, and onBindViewHolder
 * passes each item and its position to MyViewHolder.bind. bind loads the image, sets the two
 * labels, and wires focus and click listeners that call back into the OnClickListener given to the
 * constructor. Focusing a row near the end of the list asks that callback for the next page, so
 * the caller must append items and submit the longer list.
 */
package com.fenrevo.vip.presentation.tv.adapter

import android.os.Build
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.fenrevo.vip.R
import com.fenrevo.vip.core.utils.gone
import com.fenrevo.vip.core.utils.visible
import com.fenrevo.vip.databinding.ItemMoviesTvBinding
import com.fenrevo.vip.remote.model.Movie

class AdapterMovies(private val onClickListener: OnClickListener) :
    ListAdapter<Movie, AdapterMovies.MyViewHolder>(MyDiffUtil) {
    /**
     * ListAdapter uses both checks when a new list is submitted: two rows count as the same item
     * only when the whole Movie objects are equal, and their contents count as unchanged when the
     * ids match.
     */
    companion object MyDiffUtil : DiffUtil.ItemCallback<Movie>() {
        override fun areItemsTheSame(oldItem: Movie, newItem: Movie): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: Movie, newItem: Movie): Boolean {
            return oldItem.id == newItem.id
        }
    }

    inner class MyViewHolder(private val binding: ItemMoviesTvBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Runs on every rebind, so each listener set here replaces the one left by the previous
         * item in this recycled row, and the lambdas keep the position as it was at bind time.
         */
        fun bind(movies: Movie?, position: Int) {

            Glide.with(binding.root.context).load(movies?.image).into(binding.imageSlider)

            // Only an exact empty string hides a label; a null movie or a null field compares
            // unequal to "" and leaves the label visible.
            binding.espo.visibility = if (movies?.Espo == "") View.GONE else View.VISIBLE
            binding.tags.visibility = if (movies?.tag == "") View.GONE else View.VISIBLE

            // On API 23 and up, focus is shown by recolouring the card stroke, because
            // Context.getColor needs that level; older devices toggle a background view instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                binding.root.setOnFocusChangeListener { v, hasFocus ->
                    if (hasFocus) {
                        Log.e("TAG", "bind:hasFocus  ")
                        // With 20 items, focusing position 15 or any later row requests another
                        // page, so several requests can fire before the new items arrive.
                        if (position >=itemCount-5)  {
                         onClickListener.onPagination()
                        }

                        binding.itemCard?.setStrokeColor(
                            binding.root.context.getColor(R.color.color_5)
                        )
                    } else {

                        binding.itemCard?.setStrokeColor(
                            binding.root.context.getColor(android.R.color.transparent)
                        )
                    }
                }
            } else {
                binding.root.setOnFocusChangeListener { v, hasFocus ->
                    if (hasFocus) {
                        Log.e("TAG", "bind:hasFocus ")
                        binding.bgViewSelected?.visible()
                        // On this branch only the row exactly five from the end triggers paging;
                        // with 20 items, that is position 15 alone.
                        if (position == itemCount - 5) {
                            onClickListener.onPagination()
                        }
                    } else {
                        binding.bgViewSelected?.gone()
                    }
                }
            }
            // The root, the relative layout and the card each forward a click with the bound
            // movie; when the movie is null, nothing is sent.
            binding.root.setOnClickListener {
                Log.e("TAG", "bind: click 1")
                movies?.let { it1 -> onClickListener.onClick(it1) }
            }
            binding.itemRelative?.setOnClickListener { Log.e("TAG", "bind: click 2");movies?.let { it1 -> onClickListener.onClick(it1) } }
            binding.itemCard?.setOnClickListener { Log.e("TAG", "bind: click card");movies?.let { it1 -> onClickListener.onClick(it1) } }
            // The Espo value is shown after a fixed text prefix.
            binding.espo.text = " حلقة " + movies?.Espo
            binding.tags.text = movies?.tag

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = ItemMoviesTvBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)

    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.bind(
            getItem(position), position
        )

    }

    /**
     * Holds the two callbacks the adapter needs: one for a chosen movie and one for loading more
     * items.
     */
    class OnClickListener(val clickListener: (meme: Movie) -> Unit, val clickPagination: () -> Unit
                          ) {
        fun onClick(meme: Movie) = clickListener(meme)
        fun onPagination() =  clickPagination.invoke()


    }


}
