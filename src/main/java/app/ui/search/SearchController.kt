/*
 * Connects an appcompat SearchView from an options menu to a SearchListener and hides the keyboard
 * on submit and on collapse. bindMenu must run first. Until then searchView is null,
 * collapseSearch and closeSearchIfOpen do nothing, and setQueryHint only stores the hint.
 * setTextColor is read only inside bindMenu, so it takes effect only if called before it.
 */
package app.ui.search

import android.graphics.Color
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import app.ui.base.BaseActivity
import app.core.utils.NetworkUtils
import com.brivetor.pros.app.R

class SearchController(private val activity: BaseActivity) {

    private var searchView: SearchView? = null
    var listener: SearchListener? = null
    private var queryHint: String = ""
    /**
     * TRANSPARENT means no custom colour; bindMenu then leaves the edit text's colours unchanged.
     */
    private var textColor: Int = Color.TRANSPARENT

    fun setTextColor(color: Int) {
        this.textColor = color
    }

    fun setQueryHint(value: String) {
        this.queryHint = value
        searchView?.queryHint = value
    }

    fun collapseSearch() {
        searchView?.let {
            if (!it.isIconified) {
                // Clears the query without submitting before iconifying, so the next expansion
                // starts empty.
                it.setQuery("", false)
                it.isIconified = true
                it.onActionViewCollapsed()
                NetworkUtils.hideKeyboard(activity, it)
            }
        }
    }

    fun bindMenu(menu: android.view.Menu, @androidx.annotation.IdRes idSearch: Int) {
        val searchItem = menu.findItem(idSearch)
        // The menu must contain idSearch with a SearchView action view; otherwise this line
        // throws.
        searchView = searchItem.actionView as SearchView

        val editText = searchView!!.findViewById<EditText>(R.id.search_src_text)
        if (textColor != Color.TRANSPARENT) {
            editText.setTextColor(textColor)
            editText.setHintTextColor(textColor)
        }

        try {
            // Removes the go button's icon; any failure here is only logged, and binding
            // continues.
            searchView!!.findViewById<ImageView>(R.id.search_go_btn)
                ?.setImageDrawable(null)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        searchView!!.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(keyword: String): Boolean {
                NetworkUtils.hideKeyboard(activity, searchView!!)
                listener?.onSubmit(keyword)
                // Returning true marks the submit as handled, so SearchView does not run its
                // default search action.
                return true
            }

            override fun onQueryTextChange(keyword: String): Boolean {
                listener?.onTextChange(keyword)
                return true
            }
        })

        searchView!!.setOnSearchClickListener {
            searchView!!.onActionViewExpanded()
            listener?.onSearchClick()
        }

        searchView!!.setOnCloseListener(object : SearchView.OnCloseListener {
            override fun onClose(): Boolean {
                listener?.onClose()
                // Returning true overrides SearchView's default close handling, which clears and
                // iconifies the view, so the listener or collapseSearch has to do that.
                return true
            }
        })

        searchView!!.queryHint = queryHint
        searchView!!.isSubmitButtonEnabled = false
    }

    /**
     * Returns true only when bindMenu has run and the same isIconified check collapseSearch uses
     * passes.
     */
    fun closeSearchIfOpen(): Boolean {
        if (searchView != null && !searchView!!.isIconified) {
            collapseSearch()
            return true
        }
        return false
    }
}
