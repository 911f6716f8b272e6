/*
 * Shows a movie's sessions as swipeable tabs, one page per session. onCreate inflates the layout,
 * then setUpIntent replaces movie and movieDetail with Gson-parsed intent extras. Only after that
 * does setValueUi build the pager adapter and tab titles from movieDetail.sessions. Each page is a
 * ShowEspFragment given the shared movie and that session's link.
 */
package com.fenrevo.vip.presentation.moviesDetail

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fenrevo.vip.core.utils.setStartUi
import com.fenrevo.vip.databinding.ActivityEspoBinding
import com.fenrevo.vip.remote.model.Movie
import com.fenrevo.vip.remote.model.MovieDetail
import com.fenrevo.vip.remote.model.Tag
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EspoActivity : Hilt_EspoActivity() {

    lateinit var binding: ActivityEspoBinding

    private lateinit var viewPagerdapterLibrary: SlidePagerAdapter

    var movie = Movie()
    var movieDetail = MovieDetail()

    /**
     * Session names in pager order; the tab mediator reads each title from here by position.
     */
    var tabs : MutableList<String> = mutableListOf()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStartUi()

        // UI
        binding = ActivityEspoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must run before setValueUi, or the pager is built from the empty default MovieDetail.
        setUpIntent()
        // adapter and tab mediator are set up once the sessions are known
        setValueUi(movieDetail)


    }

    private fun setValueUi(value: MovieDetail?) {
        value?.let {

            // A null sessions list gives an adapter with zero pages.
            viewPagerdapterLibrary = SlidePagerAdapter(this, it.sessions.orEmpty())

            binding.frameEpisode.adapter = viewPagerdapterLibrary
            // tabs esp
            if (it.sessions != null) {
                for (i in 0 until it.sessions!!.size) {
                    tabs.add(it.sessions!![i].name)
                    binding.tabs.addTab(
                        binding.tabs.newTab().setText(it.sessions!![i].name), i,
                        false
                    )
                }
            }

            // Links tab selection to page swipes; titles come from tabs, so its size must match
            // the adapter's item count.
            TabLayoutMediator(
                binding.tabs, binding.frameEpisode
            ) { tab: TabLayout.Tab, position: Int ->
                tab.text = tabs[position]
            }.attach()


        }
    }

    inner class SlidePagerAdapter(
        fa: FragmentActivity,
        private val mStoriesList: List<Tag>
    ) : FragmentStateAdapter(fa) {

        override fun getItemCount(): Int = mStoriesList.size

        override fun createFragment(position: Int): Fragment {

            // Every page gets the same movie and differs only by its session link.
            return ShowEspFragment(movie,mStoriesList[position].link)
        }
    }


    private fun setUpIntent() {
        // Each extra is optional; when one is absent, the matching field keeps its default
        // instance.
        if (intent.hasExtra("movies")) {
            val mString = intent.getStringExtra("movies")
            movie = Gson().fromJson(mString, object : TypeToken<Movie>() {}.type)
        }

        if (intent.hasExtra("moviesDetail")) {
            val mString = intent.getStringExtra("moviesDetail")
            movieDetail = Gson().fromJson(mString, object : TypeToken<MovieDetail>() {}.type)
        }
    }


}
