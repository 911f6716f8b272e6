/*
 * Shows a TV home screen as one vertical list of mixed items: image sliders, section headers,
 * horizontal movie rows, ads and match entries. getItemViewType maps each element's runtime class
 * to an int, onCreateViewHolder inflates the binding for that int, and onBindViewHolder casts the
 * element back and hands it to that holder's bind. Slider and movie-row holders build a fresh
 * nested adapter on every bind and submit the item's movies to it. Movie clicks from either nested
 * adapter, and clicks on a header's more control, go out through the two constructor callbacks.
 */
package com.fenrevo.vip.presentation.tv.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.fenrevo.vip.R
import com.fenrevo.vip.databinding.ItemAdsBinding
import com.fenrevo.vip.databinding.ItemHeadrBinding
import com.fenrevo.vip.databinding.ItemMatchBinding
import com.fenrevo.vip.databinding.ItemMoviesRvTvBinding
import com.fenrevo.vip.databinding.ItemSlideLoadingBinding
import com.fenrevo.vip.databinding.ItemSliderBinding
import com.fenrevo.vip.remote.model.Ads
import com.fenrevo.vip.remote.model.Headr
import com.fenrevo.vip.remote.model.Match
import com.fenrevo.vip.remote.model.Movie
import com.fenrevo.vip.remote.model.Movies
import com.fenrevo.vip.remote.model.Slider

/**
 * moreMovies receives the Headr whose more control was clicked, and clickMovie receives a Movie
 * chosen in a slider or a movie row. The list holds Any, so nothing stops unrelated types from
 * being submitted.
 */
class AdapterHomePageTv(val moreMovies: (Headr) -> Unit, val clickMovie:(Movie) -> Unit) : ListAdapter<Any, RecyclerView.ViewHolder>(DiffUtilCallBacks()) {

    /**
     * getItemViewType returns these numbers and onCreateViewHolder compares against them, so both
     * methods must use the same values. Because they are vars, reassigning one at runtime changes
     * the mapping in both places.
     */
    var VIEW_TYPE_Slider = 1
    var VIEW_TYPE_Headr = 2
    var VIEW_TYPE_Movies = 3
    var VIEW_TYPE_ads = 4
    var VIEW_TYPE_match = 5
    var VIEW_TYPE_Slider_Loading = 6


    class DiffUtilCallBacks : DiffUtil.ItemCallback<Any>() {
        /**
         * Identity relies on each item's equals. For a class that does not override it, only the
         * very same instance counts as the same item.
         */
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            return newItem == oldItem
        }

        // Contents are treated as unchanged as long as both items share the same type
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            return newItem::class.java == oldItem::class.java
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        if (viewType == VIEW_TYPE_Slider) {
            return ViewHolderSlider(parent.context , ItemSliderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        } else if (viewType == VIEW_TYPE_Slider_Loading) {
            return ViewHolderSliderLoading(parent.context , ItemSlideLoadingBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        } else if (viewType == VIEW_TYPE_Movies) {
            return ViewHolderMovies(parent.context , ItemMoviesRvTvBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }  else if (viewType == VIEW_TYPE_ads) {
            return ViewHolderAds(parent.context , ItemAdsBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }  else if (viewType == VIEW_TYPE_match) {
            return ViewHolderMatch(parent.context , ItemMatchBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }  else if (viewType == VIEW_TYPE_Headr) {
            return ViewHolderHeadr(parent.context , ItemHeadrBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        } else {
            // getItemViewType only returns the six values above, so this branch is reached only if
            // a VIEW_TYPE field has been reassigned.
            throw IllegalArgumentException("Invalid view type:")
        }
    }


    /**
     * A Slider with isLoading true gets 6, the shimmer placeholder, and one with isLoading false
     * gets 1. Any element that is not a Slider, Match, Movies or Ads falls to 2, the header type,
     * even if it is not a Headr.
     */
    override fun getItemViewType(position: Int): Int {
        return when (currentList[position]) {
            is Slider -> {
                if ((currentList[position] as Slider).isLoading){
                    VIEW_TYPE_Slider_Loading
                }else{
                    VIEW_TYPE_Slider
                }

            }
            is Match -> VIEW_TYPE_match
            is Movies -> VIEW_TYPE_Movies
            is Ads -> VIEW_TYPE_ads
            else -> VIEW_TYPE_Headr
        }
    }

    /**
     * Every branch uses a safe cast, so a mismatch between holder and item skips bind. A recycled
     * holder then keeps showing the content it was last bound with.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolderSlider) {
            val mySlider = getItem(position) as? Slider
            mySlider?.let {
                (holder as ViewHolderSlider).bind(it, position)
            }
        }
        else if (holder is ViewHolderSliderLoading) {
            val mySlider = getItem(position) as? Slider
            mySlider?.let {
                (holder as ViewHolderSliderLoading).bind(it, position)
            }
        }
        else if (holder is ViewHolderHeadr) {
            val myHeadr = getItem(position) as? Headr
            myHeadr?.let {
                (holder as ViewHolderHeadr).bind(it)
            }
        }else if (holder is ViewHolderAds) {
            val myAds = getItem(position) as? Ads
            myAds?.let {
                (holder as ViewHolderAds).bind(it, position)
            }
        }
        else if (holder is ViewHolderMatch) {
            val myMatch = getItem(position) as? Match
            myMatch?.let {
                (holder as ViewHolderMatch).bind(it, position)
            }
        }
        else if (holder is ViewHolderMovies) {
            val myMovies = getItem(position) as? Movies
            myMovies?.let {
                (holder as ViewHolderMovies).bind(it)
            }
        }
    }


    inner class ViewHolderSlider(val context: Context, val binding: ItemSliderBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(myItem: Slider, position: Int) {

            // A new slider adapter is created on each bind, so a recycled holder drops the
            // previous pager contents and position.
            val slide = AdapterSliderTv(
                AdapterSliderTv.OnClickListener {
                    clickMovie.invoke(it)
                }
            )
            binding.apply {

                slideVP.adapter = slide
                // With clipping off, neighbouring pages can draw beyond the padding. The offscreen
                // limit of 3 keeps up to three pages on each side of the current one alive.
                slideVP.apply {
                    clipToPadding = false
                    clipChildren = false
                    offscreenPageLimit = 3
                    // The pager's first child is its inner scrolling list, and turning overscroll
                    // off there removes the edge glow.
                    getChildAt(0).overScrollMode = RecyclerView.OVER_SCROLL_NEVER
                }
                dotsIndicator.setViewPager2(binding.slideVP)

                slide.submitList(myItem.movies)

            }
        }
    }

    inner class ViewHolderSliderLoading(val context: Context, val binding: ItemSlideLoadingBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(myItem: Slider, position: Int) {
            binding.apply {
                // The shimmer is started on every bind and is not stopped anywhere in this
                // adapter.
                shimmerLayout.startShimmer()
            }
        }
    }

inner class ViewHolderHeadr(val context: Context, val binding: ItemHeadrBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(myItem: Headr) {
            binding.apply {
                name.text = myItem.name
                more.setOnClickListener {
                    moreMovies.invoke(myItem)
                }
                // The more control must be clickable and focusable so it can take D-pad focus on
                // TV.
                more.isClickable = true
                more.isFocusable = true
                // The tint switches to color_5 while focused and back to color_2 on losing focus.
                // Bind does not reset it, so a recycled holder keeps its last tint until focus
                // changes.
                more.setOnFocusChangeListener { view, b ->
                    Log.e("TAG", "bind: FocusChange$b" )
                    if (b){
                        more.imageTintList = ContextCompat.getColorStateList(context, R.color.color_5)
                    }else{
                        more.imageTintList = ContextCompat.getColorStateList(context, R.color.color_2)
                    }
                }
            }
        }
    }

    inner class ViewHolderMovies(val context: Context, val binding: ItemMoviesRvTvBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(myItem: Movies) {
            // Only the first listener forwards clicks. The second is empty, so that action does
            // nothing in these rows.
            val adapterMovies = AdapterMovies(
                AdapterMovies.OnClickListener(
                    {
                        clickMovie(it)
                    },
                    {

                    }
                )
            )
            binding.apply {
                // A new horizontal layout manager and adapter replace the old ones on each bind.
                // setHasFixedSize tells RecyclerView that adapter changes will not change the
                // row's own size.
                movies.layoutManager = LinearLayoutManager(binding.root.context , LinearLayoutManager.HORIZONTAL ,false)
                movies.adapter = adapterMovies
                movies.setHasFixedSize(true)
                adapterMovies.submitList(myItem.movies)
            }
        }
    }



    inner class ViewHolderMatch(val context: Context, val binding: ItemMatchBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(myItem: Match, position: Int) {
            binding.apply {

            }
        }
    }
    inner class ViewHolderAds(val context: Context, val binding: ItemAdsBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(myItem: Ads, position: Int) {
            binding.apply {
                // Only "telegram" and "patron" set an image. Any other type leaves whatever
                // drawable the recycled view last showed.
                if (myItem.type == "telegram") {
                    ivAds.setImageDrawable(context.resources.getDrawable(R.drawable.tv_ads))
                }
                if (myItem.type == "patron") {
                    ivAds.setImageDrawable(context.resources.getDrawable(R.drawable.tv_patr))
                }
            }
        }
    }

}
