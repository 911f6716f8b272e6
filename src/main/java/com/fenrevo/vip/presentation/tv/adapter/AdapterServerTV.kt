/*
 * Shows a list of Server entries by their tag name and styles each row by its focus and its isFind
 * flag. ListAdapter diffs submitted lists with MyDiffUtil, onCreateViewHolder inflates
 * ItemServerTvBinding, and bind sets the label, forwards clicks to the constructor's
 * OnClickListener and picks the row background. The background is set in two places, once at bind
 * time and again on every focus change. Both places must choose the same drawable for an unfocused
 * row.
 */
package com.fenrevo.vip.presentation.tv.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fenrevo.vip.R
import com.fenrevo.vip.databinding.ItemServerTvBinding
import com.fenrevo.vip.remote.model.Server

class AdapterServerTV(private val onClickListener: OnClickListener)
    : ListAdapter<Server, AdapterServerTV.MyViewHolder>(MyDiffUtil) {

    companion object MyDiffUtil : DiffUtil.ItemCallback<Server>() {
        /**
         * Rows match only when the whole Server objects are equal; their contents match when the
         * ids are equal.
         */
        override fun areItemsTheSame(oldItem: Server, newItem: Server): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: Server, newItem: Server): Boolean {
            return oldItem.id == newItem.id
        }

    }

    inner class MyViewHolder(private val binding: ItemServerTvBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Server?) {
            Log.e("TAG", "bind: $item")
            binding.sessionTextRelative.text = item?.tag?.name
            binding.root.setOnClickListener {
                Log.e("TAG", "bind: click")
                item?.let { it1 -> onClickListener.onClick(it1) }
            }
            // A focused row gets bg_not_selected_item. When the row loses focus, it goes back to
            // the drawable chosen by its isFind value, which matches the bind-time choice below.
            binding.root.setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    binding.root.background = binding.root.context.getDrawable(R.drawable.bg_not_selected_item)
                }
                else
                {
                    if (item?.isFind == true){
                        binding.root .background = binding.root.context.getDrawable(R.drawable.bg_selector_btn_selector)

                    }else{
                        binding.root.background = binding.root.context.getDrawable(R.drawable.bg_selected_item)

                    }

                }
            }
            // Sets the starting background before any focus event arrives; a null item, or an
            // isFind that is false or null, gives bg_selected_item.
            if (item?.isFind == true){
                binding.root .background = binding.root.context.getDrawable(R.drawable.bg_selector_btn_selector)

            }else{
                binding.root.background = binding.root.context.getDrawable(R.drawable.bg_selected_item)

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = ItemServerTvBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.bind(getItem(position))


    }
    class OnClickListener(val clickListener: (item: Server) -> Unit) {
        fun onClick(meme: Server) = clickListener(meme)
    }
}
