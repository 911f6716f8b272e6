/*
 * Shows a list of strings as tappable tiles in a RecyclerView and hands the tapped string to the
 * OnClickListener given to the constructor. The ListAdapter compares each newly submitted list
 * with the old one through MyDiffUtil. onCreateViewHolder inflates one ItemWordTvBinding per row,
 * and onBindViewHolder passes that row's string to bind. bind sets the text and a click handler
 * that reports the string.
 */
package com.fenrevo.vip.presentation.tv.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fenrevo.vip.databinding.ItemWordTvBinding

class AdapterLetter (private val onClickListener: OnClickListener) :
    ListAdapter<String, AdapterLetter.MyViewHolder>(MyDiffUtil) {

    inner class MyViewHolder(private val binding: ItemWordTvBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(letter:String){

        binding.letter.text= letter

            binding.root.setOnClickListener {
                // letter is a non-null String, so this safe call always runs and reports the
                // tapped string.
                letter?.let { it1 -> onClickListener.onClick(it1) }
            }
        }

    }
    /**
     * Identity and content are both plain string equality, so "a" replaced by "a" needs no rebind,
     * while "a" replaced by "b" counts as a removal plus an insertion.
     */
    companion object MyDiffUtil : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(
            oldItem: String,
            newItem: String
        ): Boolean {
            return oldItem== newItem
        }

        override fun areContentsTheSame(
            oldItem: String,
            newItem: String
        ): Boolean {
            return oldItem== newItem
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding =
            ItemWordTvBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val letter = getItem(position)
        holder.bind(letter)
    }






    /**
     * Wraps a lambda so that a caller can pass one in where an OnClickListener is expected.
     */
    class OnClickListener(val clickListener: (string: String) -> Unit) {
        fun onClick(movie:String) = clickListener(movie)
    }
}
