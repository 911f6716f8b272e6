package com.fenrevo.vip.core.compont

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

// Leaves room below the last row, so that the bottom bar does not cover it
class LastItemMarginItemDecoration(private val margin: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) == state.itemCount - 1) outRect.bottom = margin
    }
}
