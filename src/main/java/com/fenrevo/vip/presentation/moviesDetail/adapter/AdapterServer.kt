/*
 * Lists Server entries as selectable rows, showing each server's tag name. Lists are diffed with
 * MyDiffUtil, and bind sets the label, attaches the tap handler to the label view, and picks one
 * of two backgrounds from the server's isFind flag. Each bind also writes a debug log line.
 */
package com.fenrevo.vip.presentation.moviesDetail.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fenrevo.vip.R
import com.fenrevo.vip.databinding.ItemServerMobileBinding
import com.fenrevo.vip.remote.model.Server

class AdapterServer(private val onClickListener: OnClickListener) :
    ListAdapter<Server, AdapterServer.MyViewHolder>(MyDiffUtil) {

    /**
     * Items match only when the whole Server is equal. Contents are then judged by id alone.
     */
    companion object MyDiffUtil : DiffUtil.ItemCallback<Server>() {
        override fun areItemsTheSame(
            oldItem: Server,
            newItem: Server,
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: Server,
            newItem: Server,
        ): Boolean {
            // DiffUtil only asks this for pairs that already passed areItemsTheSame, so those
            // pairs are equal and their ids match as well.
            return oldItem.id == newItem.id
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = ItemServerMobileBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.bind(getItem(position))
    }


    inner class MyViewHolder(private val binding: ItemServerMobileBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The label reads through two nullable steps. A null server or null tag gives a null name,
         * which leaves the text empty.
         */
        fun bind(server: Server?) {
            Log.e("TAG", "bind: $server")
            binding.sessionTextRelative.text = server?.tag?.name
            // Only the label view takes the tap here, not the whole row. Taps elsewhere on the row
            // are not forwarded.
            binding.sessionTextRelative.setOnClickListener {
                Log.e("TAG", "bind: click")

                if (server != null) {
                    onClickListener.onClick(server)
                }
            }
            // A background is set in both branches because holders are recycled. Without the else
            // branch, a reused row could keep the isFind look of an earlier server. A null server
            // takes the else branch.
            if (server != null && server.isFind) {
                binding.itemRelative.background = binding.root.resources.getDrawable(R.drawable.bg_selector_btn_selector)
            } else {
                binding.itemRelative.background = binding.root.resources.getDrawable(R.drawable.background_movies_tv_selected)

            }
        }

    }

    /**
     * Passes the tapped Server to the caller's lambda.
     */
    class OnClickListener(val clickListener: (name: Server) -> Unit) {
        fun onClick(meme: Server) = clickListener(meme)
    }


}
