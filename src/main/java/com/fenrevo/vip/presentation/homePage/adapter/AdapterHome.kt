/*
 * Renders a list of MovieHome sections, each with a title, a "more" control and its own horizontal
 * row of movies shown by a nested AdapterMovies. ListAdapter diffs section lists through
 * MyDiffUtil, and bind() rebuilds the nested row whenever a holder is bound. Taps on movies and on
 * "more" both go to the one OnClickListener passed in.
 */
package com.fenrevo.vip.presentation.homePage.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fenrevo.vip.core.utils.gone
import com.fenrevo.vip.core.utils.visible
import com.fenrevo.vip.databinding.ItemRecyclerHomeBinding
import com.fenrevo.vip.remote.model.Movie
import com.fenrevo.vip.remote.model.MovieHome

class AdapterHome(private val onClickListener: OnClickListener) : ListAdapter<MovieHome, AdapterHome.MyViewHolder>(
    MyDiffUtil
) {
    inner class MyViewHolder(private val binding: ItemRecyclerHomeBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(movies: MovieHome?) {
            binding.name.text = movies?.name
            // The toolbar is hidden only when a list is present and empty
            if (movies?.listMovie?.isEmpty() == true){
                binding.rlTool.gone()
            } else{
                binding.rlTool.visible()
            }
            // A fresh inner adapter is made on every bind; movie taps call clickListener directly
            // rather than going through onClick.
            val adapterItem = AdapterMovies(AdapterMovies.OnClickListener {
                onClickListener.clickListener(it)
            })

            binding.more.setOnClickListener {
                // The "more" action uses the first movie's webSite and page; nothing is sent when
                // page is null.
                movies?.listMovie?.get(0)?.let { item ->
                    item.page?.let { it2 -> onClickListener.moreMovies(item.webSite, it2) }
                }
            }

            val manager = LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)
            binding.movies.run {
                layoutManager = manager
                adapter = adapterItem
                setHasFixedSize(true)
            }
            // A null list submits nothing, so the row is left empty.
            adapterItem.submitList(movies?.listMovie)
        }
    }

    /**
     * Items are matched by full equality, while contents count as unchanged when ids agree.
     */
    companion object MyDiffUtil : DiffUtil.ItemCallback<MovieHome>() {
        override fun areItemsTheSame(oldItem: MovieHome, newItem: MovieHome): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: MovieHome, newItem: MovieHome): Boolean {
            return oldItem.id == newItem.id
        }
    }

    class OnClickListener(val clickListener: (meme : Movie) -> Unit, val clickListenerMore: (tag: String, url : String) -> Unit){
        fun onClick(meme: Movie) = clickListener(meme)
        fun moreMovies(tag : String, url: String) = clickListenerMore(tag, url)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // attachToParent is false because RecyclerView attaches the row itself.
        val binding = ItemRecyclerHomeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
