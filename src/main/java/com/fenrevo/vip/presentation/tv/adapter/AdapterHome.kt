/*
 * Renders home sections, each a titled row holding its own horizontal list of movies. Every bind
 * builds a new AdapterMovies whose item taps go to the outer listener's clickListener. The
 * section's more button passes the first movie's webSite and page to clickListenerMore. The diff
 * callback treats items as the same by equality and contents as the same by id.
 */
package com.fenrevo.vip.presentation.tv.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fenrevo.vip.databinding.ItemRecyclerHomeTvBinding
import com.fenrevo.vip.remote.model.Movie
import com.fenrevo.vip.remote.model.MovieHome

class AdapterHome(private val onClickListener: OnClickListener) :
    ListAdapter<MovieHome, AdapterHome.MyViewHolder>(MyDiffUtil) {

    inner class MyViewHolder(private val binding: ItemRecyclerHomeTvBinding) :
        RecyclerView.ViewHolder(binding.root) {


        /**
         * movies may be null. In that case the title and list become null and the more button
         * returns without calling anything.
         */
        fun bind(movies: MovieHome?) {
            binding.name.text = movies?.name
            // A new inner adapter is made on every bind, so a recycled holder never shows the
            // previous section's movies. The inner "more" callback is empty.
            val adapterMovie = AdapterMovies(AdapterMovies.OnClickListener(clickListener = {
                this@AdapterHome.onClickListener.onClick(it)
            }, {}))
            binding.more.setOnClickListener {
                // Returns early if the list is null or empty or the first page is null, so the
                // get(0)!! below only runs when a first element exists.
                val page = movies?.listMovie?.firstOrNull()?.page ?: return@setOnClickListener
                // Arguments map as tag = first movie's webSite and url = its page.
                onClickListener.moreMovies(movies.listMovie?.get(0)!!.webSite, page)
            }
            val linearLayoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
            binding.movies.let {
                it.layoutManager = linearLayoutManager
                it.adapter = adapterMovie
                it.setHasFixedSize(true)
            }
            adapterMovie.submitList(movies?.listMovie)
        }
    }

    /**
     * clickListener only ever receives a non-null movie, because onClick drops null.
     */
    class OnClickListener(val clickListener: (meme: Movie) -> Unit,val clickListenerMore: (tag:String,url:String) -> Unit) {
        fun onClick(meme: Movie?) = meme?.let { clickListener(it) }
        fun moreMovies(tag:String,url: String) = clickListenerMore(tag,url)


    }

    companion object MyDiffUtil : DiffUtil.ItemCallback<MovieHome>() {
        override fun areItemsTheSame(oldItem: MovieHome, newItem: MovieHome): Boolean {
            return oldItem == newItem

        }

        override fun areContentsTheSame(oldItem: MovieHome, newItem: MovieHome): Boolean {
            return oldItem.id == newItem.id
        }
    }


    /**
     * The parent is used for layout params only. RecyclerView attaches the view itself, so
     * attachToRoot is false.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = ItemRecyclerHomeTvBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MyViewHolder(
            binding
        )
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
