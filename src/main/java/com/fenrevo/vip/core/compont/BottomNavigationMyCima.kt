/*
 * Custom bottom bar that inflates its layout into itself and maps numeric codes to its five icons.
 * Tapping an icon highlights that icon alone, then passes its code to the one registered listener.
 * setfragment does the same highlighting from code without telling the listener.
 */
package com.fenrevo.vip.core.compont

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.fenrevo.vip.databinding.BottomNavigationMycimaBinding

// The home screen's bottom bar. Its codes: 1 home, 2 explore, 3 XM Player, 4 settings, 7 search
class BottomNavigationMyCima @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    interface OnListener {
        fun onChangeFragment(fragment: Int)
        fun onClickPlus()
        fun onHidePlus()
    }

    private val binding = BottomNavigationMycimaBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * A code missing from this map, such as 5, leaves every icon unselected when passed to
     * setfragment.
     */
    private val items = mapOf(1 to binding.icHome, 2 to binding.icExplore, 3 to binding.icButton, 4 to binding.icMore, 7 to binding.search)
    private var listener: OnListener? = null

    init {
        items.forEach { (fragment, item) ->
            item.setOnClickListener {
                // Highlighting runs before the listener, so the listener already sees the new
                // selection.
                setfragment(fragment)
                listener?.onChangeFragment(fragment)
            }
        }
    }

    fun setOnDataListener(listener: OnListener) {
        this.listener = listener
    }

    // Marks the item of this code as the current one
    fun setfragment(fragment: Int) {
        items.forEach { (code, item) -> item.isSelected = code == fragment }
    }
}
