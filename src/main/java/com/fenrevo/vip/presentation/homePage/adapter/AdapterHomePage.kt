/*
 * Feeds a home screen RecyclerView from one mixed list of Slider, Match, Movies, Ads and header
 * items. getItemViewType maps each item's runtime class to an integer view type, and
 * onCreateViewHolder inflates the matching layout binding. onBindViewHolder then casts the item
 * back to the type that holder expects. Header "more" taps go out through moreMovies, and movie
 * taps inside the nested rows go out through clickMovie. Slider and movie rows build a fresh inner
 * adapter on every bind, so nothing is reused between items.
 */
package com.fenrevo.vip.presentation.homePage.adapter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fenrevo.vip.R
import com.fenrevo.vip.databinding.ItemAdsBinding
import com.fenrevo.vip.databinding.ItemHeadrBinding
import com.fenrevo.vip.databinding.ItemMatchBinding
import com.fenrevo.vip.databinding.ItemMoviesHomeBinding
import com.fenrevo.vip.databinding.ItemSlideLoadingBinding
import com.fenrevo.vip.databinding.ItemSliderBinding
import com.fenrevo.vip.presentation.tv.adapter.AdapterSliderTv
import com.fenrevo.vip.remote.model.Ads
import com.fenrevo.vip.remote.model.Headr
import com.fenrevo.vip.remote.model.Match
import com.fenrevo.vip.remote.model.Movie
import com.fenrevo.vip.remote.model.Movies
import com.fenrevo.vip.remote.model.Slider

class AdapterHomePage(
    val moreMovies: (Headr) -> Unit,
    val clickMovie: (Movie) -> Unit
) :
    ListAdapter<Any, RecyclerView.ViewHolder>(DiffUtilCallBacks()) {


    /**
     * Each item type has its own distinct number from 1 to 6. getItemViewType returns these
     * numbers and onCreateViewHolder compares against them, so both methods must agree on the same
     * values.
     */
    var VIEW_TYPE_Slider = 1
    var VIEW_TYPE_Headr = 2
    var VIEW_TYPE_Movies = 3
    var VIEW_TYPE_ads = 4
    var VIEW_TYPE_match = 5
    var VIEW_TYPE_Slider_Loading = 6


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_Slider) {
            val context: Context = parent.context
            val binding = ItemSliderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ViewHolderSlider(context, binding)
        } else if (viewType == VIEW_TYPE_Slider_Loading) {
            val context: Context = parent.context
            val binding = ItemSlideLoadingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ViewHolderSliderLoading(context, binding)
        }
        else if (viewType == VIEW_TYPE_Movies) {
            val context: Context = parent.context
            val binding = ItemMoviesHomeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ViewHolderMovies(context, binding)
        }else if (viewType == VIEW_TYPE_ads) {
            val context: Context = parent.context
            val binding = ItemAdsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ViewHolderAds(context, binding)
        }
        else if (viewType == VIEW_TYPE_Headr) {
            val context: Context = parent.context
            val binding = ItemHeadrBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ViewHolderHeadr(context, binding)
        } else {
            // A view type with no branch here throws instead of returning a blank holder.
            throw IllegalArgumentException("Invalid view type:")
        }
    }

    override fun getItemViewType(position: Int): Int {
        // A Slider has two possible holders. For example, a Slider with isLoading true gets type 6
        // and the shimmer placeholder, and one with isLoading false gets type 1 and the real
        // pager.
        return if (currentList[position] is Slider) {
            if ((currentList[position] as Slider).isLoading)
                VIEW_TYPE_Slider_Loading
            else
                VIEW_TYPE_Slider
        } else
            if (currentList[position] is Match) {
                VIEW_TYPE_match
            } else
                if (currentList[position] is Movies) {
                    VIEW_TYPE_Movies
                }else
                if (currentList[position] is Ads) {
                    VIEW_TYPE_ads
                }else{
                    // Any item that is not a Slider, Match, Movies or Ads ends up here as a
                    // header. onBindViewHolder then only binds it if it really is a Headr.
                    VIEW_TYPE_Headr
                }
    }

    override
    fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each branch reads the item again and uses a safe cast. If an item does not match its
        // holder's expected class, the holder is left unbound rather than crashing.
        if (holder is ViewHolderSlider) {
            val currentItem = getItem(position)
            (currentItem as? Slider)?.let {
                holder.bind(it,position)
            }
        } else if (holder is ViewHolderSliderLoading) {
            val currentItem = getItem(position)
            (currentItem as? Slider)?.let {
                holder.bind(it,position)
            }
        } else if (holder is ViewHolderHeadr) {
            val currentItem = getItem(position)
            (currentItem as? Headr)?.let {
                holder.bind(it)
            }
        }else if (holder is ViewHolderAds) {
            val currentItem = getItem(position)
            (currentItem as? Ads)?.let {
                holder.bind(it,position)
            }
        }else if (holder is ViewHolderMatch) {
            val currentItem = getItem(position)
            (currentItem as? Match)?.let {
                holder.bind(it,position)
            }
        }else if (holder is ViewHolderMovies) {
            val currentItem = getItem(position)
            (currentItem as? Movies)?.let {
                holder.bind(it)
            }
        }
    }

    inner class ViewHolderSlider(
        val context: Context,
        val binding: ItemSliderBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(myItem: Slider, position: Int) {
            // A new pager adapter is built on every bind. A tap logs the movie and then passes it
            // to clickMovie.
            val slide = AdapterSliderTv(AdapterSliderTv.OnClickListener(
                {
                    Log.e("TAG", "bind: "+it )
                    clickMovie(it)
                }))

            binding.apply {
                slideVP.apply {
                    adapter = slide
                    // Turning off padding and child clipping lets pages draw beyond their own
                    // bounds. offscreenPageLimit keeps up to three pages laid out on each side of
                    // the current one.
                    setClipToPadding(false)
                    setClipChildren(false)
                    offscreenPageLimit = 3
                    // ViewPager2's first child is its internal RecyclerView. Setting its
                    // over-scroll mode here removes the edge glow when scrolling past either end.
                    getChildAt(0).overScrollMode = RecyclerView.OVER_SCROLL_NEVER
                }
                // The dots indicator is tied to the same pager after the adapter has been set.
                dotsIndicator.setViewPager2(slideVP)

                // The slider's movies are handed to the inner adapter only after the pager and
                // indicator are wired up.
                slide.submitList(myItem.movies)

            }
        }
    }

    inner class ViewHolderSliderLoading(
        val context: Context,
        val binding: ItemSlideLoadingBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(myItem: Slider, position: Int) {
            binding.apply {
                // The shimmer restarts on every bind. The Slider and position arguments are not
                // read.
                shimmerLayout.startShimmer()
            }

        }
    }



    inner class ViewHolderHeadr(
        val context: Context,
        val binding: ItemHeadrBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(myItem: Headr) {

            binding.apply {
                name.setText(myItem.name)
                // The click listener is replaced on each bind, so a recycled header reports the
                // Headr it currently shows, not an earlier one.
                more.setOnClickListener {
                    moreMovies.invoke(myItem)
                }
            }
        }
    }
     inner class ViewHolderMatch(
        val context: Context,
        val binding: ItemMatchBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(myItem: Match,position: Int) {

        }
    }
    inner class ViewHolderMovies(
        val context: Context,
        val binding: ItemMoviesHomeBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(myItem: Movies) {

            // Each bind creates a new adapter and a new horizontal LinearLayoutManager. Movie taps
            // inside the row go straight to clickMovie.
            val movies = AdapterMovies(
                AdapterMovies.OnClickListener {
                        clickMovie(it)
                }

            )
            binding.apply {

                rvMovies.apply {
                    adapter=movies
                    layoutManager =
                        LinearLayoutManager(
                            rvMovies.context,
                            LinearLayoutManager.HORIZONTAL,
                            false
                        )
                }

                  movies.submitList(myItem.movies)
                movies.notifyDataSetChanged()
            }

        }
    }

    inner class ViewHolderAds(
        val context: Context,
        val binding: ItemAdsBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(myItem: Ads,position: Int) {

        binding.apply {
            // The image and click action depend on the type string. Only "telegram" and "patron"
            // set anything here.
            if (myItem.type == "telegram"){
                ivAds.setImageDrawable(context.resources.getDrawable(R.drawable.join_us_on_telegram))
                ivAds.setOnClickListener {
                    // The app deep link is tried first. If no app can handle it, startActivity
                    // throws, and the catch opens the web address instead. Nothing guards the
                    // fallback call.
                    try {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("tg://resolve?domain=examplechannel"))
                        context.startActivity(intent)
                    } catch (e: Exception) {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/examplechannel"))
                        context.startActivity(intent)
                    }
                }
            }
            if (myItem.type == "patron"){
                ivAds.setImageDrawable(context.resources.getDrawable(R.drawable.patron_ad))
                ivAds.setOnClickListener {
                    // This link is opened with no fallback and no try block.
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.patreon.com/c/examplecreator/membership"))
                    context.startActivity(intent)
                }
            }
        }

        }
    }

    class DiffUtilCallBacks : DiffUtil.ItemCallback<Any>() {
        /**
         * Items count as the same only when they are equal by equals(). Any item that is not equal
         * to an old one is treated as a removal plus an insertion.
         */
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            return newItem == oldItem
        }

        // Contents count as unchanged whenever both items are of the same class.
        override fun areContentsTheSame(
            oldItem: Any,
            newItem: Any
        ): Boolean {
            // DiffUtil checks contents only for pairs that areItemsTheSame already matched. So an
            // item that stays equal is kept and is not rebound.
            return  newItem::class.java == oldItem::class.java
        }
    }
}
