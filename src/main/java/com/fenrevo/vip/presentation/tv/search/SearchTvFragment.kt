/*
 * Provides an on-screen search keyboard. The letter grid appends characters to text_search,
 * history rows replace it, and other buttons add a space, delete the last character or switch
 * between Latin and Arabic letters. Every handler writes text_search back into searchTxt, so the
 * two stay in step. Submitting puts the query at the front of the history, saves the history as
 * JSON through Preferences, and replaces fragmentContainer with an ExploreFragment for the text in
 * searchTxt.
 */
package com.fenrevo.vip.presentation.tv.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.fenrevo.vip.R
import com.fenrevo.vip.core.utils.Preferences
import com.fenrevo.vip.core.utils.getListLetter
import com.fenrevo.vip.core.utils.getListLetterArabic
import com.fenrevo.vip.databinding.FragmentSearchTvBinding
import com.fenrevo.vip.presentation.tv.explore.ExploreFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SearchTvFragment : Hilt_SearchTvFragment() {
    private var _binding: FragmentSearchTvBinding? = null
    var listSearch = mutableListOf<String>()
    /**
     * Throws if it is used while _binding is still null, that is, before onCreateView has inflated
     * the layout.
     */
    private val binding get() = _binding!!
    @Inject
    lateinit var dataStore: Preferences
    var text_search: String=""
    var isArabic = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSearchTvBinding.inflate(inflater, container, false)
        val root: View = binding.root
        // A letter tap appends to the query, so "ab" followed by a tap on "c" gives "abc".
        val letterAdapter = AdapterLetter(AdapterLetter.OnClickListener {

            text_search += it
            binding.searchTxt.setText(text_search)

        })
        // A history tap replaces the whole query with the saved search.
        val historyAdapter = AdapterLetter(AdapterLetter.OnClickListener {

            text_search = it
            binding.searchTxt.setText(text_search)
        })
            binding.recyclerLetter.layoutManager =
                GridLayoutManager(requireContext(), 8)
            binding.recyclerLetter.adapter = letterAdapter
            binding.recyclerHistorySearch.adapter = historyAdapter
             binding.recyclerHistorySearch.layoutManager = LinearLayoutManager(requireContext())
        // A null stored history becomes an empty mutable list, so the add at submit time still
        // works.
        listSearch = (dataStore.getListSearch() ?: emptyList<String>()).toMutableList()

        letterAdapter.submitList(getListLetter())
            historyAdapter.submitList(listSearch)
        binding.language.setOnClickListener {
          if (isArabic){
              letterAdapter.submitList(getListLetter())
              // Forces every visible tile to rebind after the alphabet list is swapped.
              letterAdapter.notifyDataSetChanged()
              isArabic=false
          }
            else{
                  letterAdapter.submitList(getListLetterArabic())
                  letterAdapter.notifyDataSetChanged()
                  isArabic=true
              }

        }
        binding.espace.setOnClickListener {
            text_search += " "
            binding.searchTxt.setText(text_search)
        }

            binding.effacer.setOnClickListener {
                // On an empty query the delete button does nothing. Otherwise it drops one
                // character, so "ab" becomes "a".
                if (text_search.length>0){
                    text_search = text_search.dropLast(1)
                    binding.searchTxt.setText(text_search)
                }


            }
        binding.rechercher.setOnClickListener {
            // Index 0 places the newest search first. That makes it the top row when the history
            // is loaded again.
            listSearch.add(0,text_search)
            dataStore.saveSearchLinks(Gson().toJson(listSearch))

            val fragmentManager = requireActivity().supportFragmentManager
            val fragmentTransaction =  fragmentManager.beginTransaction()
            fragmentTransaction.replace(R.id.fragmentContainer, ExploreFragment.newInstance(binding.searchTxt.text.toString()))
                .commit()

        }

        return root
    }




}
