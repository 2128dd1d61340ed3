/*
 * Drives paging through its listener: a scroll listener waits for the last item to come into view,
 * then calls showLoadMoreFooter and onLoadMore once. startAddingPage blocks further calls until
 * the caller clears it, and allowLoadMore gates paging. currentPage is kept here for the caller's
 * use, and resetLoadMore clears it together with startAddingPage for a new list. The view also
 * sets a linear or grid layout, spacing grid cells by a divider drawable's size.
 */
package com.brivetor.pros.app.libs.view

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A list that asks for its next page when scrolled to its end, while more pages are allowed and
 * no page is being added.
 */
class AppRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {

    interface OnLoadMoreListener {
        fun onLoadMore()
        fun isBusy(): Boolean
        fun showLoadMoreFooter()
        fun hideLoadMoreFooter()
    }

    private var loadMoreListener: OnLoadMoreListener? = null
    private var allowLoadMore = false
    var currentPage = 0
    /**
     * Set true here when a load starts and cleared here only by resetLoadMore, so the caller must
     * set it false after adding a page or paging stops.
     */
    var startAddingPage = false

    init {
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val listener = loadMoreListener ?: return
                // A GridLayoutManager is a LinearLayoutManager, so grids page too; any other
                // manager never triggers a load.
                val manager = layoutManager as? LinearLayoutManager ?: return
                if (allowLoadMore && !startAddingPage && !listener.isBusy()
                    && manager.findLastVisibleItemPosition() >= manager.itemCount - 1
                ) {
                    startAddingPage = true
                    listener.showLoadMoreFooter()
                    listener.onLoadMore()
                }
            }
        })
    }

    fun setOnLoadMoreListener(listener: OnLoadMoreListener) {
        loadMoreListener = listener
    }

    fun setAllowLoadMore(allow: Boolean) {
        allowLoadMore = allow
    }

    // Starts paging again from the first page.
    fun resetLoadMore(allow: Boolean) {
        currentPage = 0
        startAddingPage = false
        setAllowLoadMore(allow)
    }

    fun setLinearLayout() {
        layoutManager = LinearLayoutManager(context)
    }

    // span columns, spaced by the divider's size.
    fun setGridLayout(span: Int, divider: Drawable?) {
        layoutManager = GridLayoutManager(context, span)
        if (divider != null) {
            addItemDecoration(object : ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: State) {
                    // Half the divider on every side, so two neighbours together leave one full
                    // divider between them; a 16px-wide divider gives 8px left and right.
                    val x = divider.intrinsicWidth / 2
                    val y = divider.intrinsicHeight / 2
                    outRect.set(x, y, x, y)
                }
            })
        }
    }
}
