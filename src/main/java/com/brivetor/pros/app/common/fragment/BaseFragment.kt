/*
 * Loads once per view. onCreate restores cacheConfig and calls onInitData, onCreateView inflates
 * the subclass binding, and onViewCreated resets dataLoaded, runs onSetupView and loads if the
 * fragment is already visible. loadOnce calls onLoadData at most once until a new view or
 * reloadData clears dataLoaded. A search reloads at once and bypasses that guard.
 */
package com.brivetor.pros.app.common.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.content.cache.CacheConfig
import com.brivetor.pros.app.ui.main.IPTVProsMainActivity

/**
 * A screen of the main activity: a tab, or a list or detail pushed over the tabs. Its config
 * ("configure_model") comes in its arguments. It loads its data the first time it is shown, and
 * again when asked while it is shown.
 */
abstract class BaseFragment<B : ViewBinding> : Fragment() {
    lateinit var viewBinding: B
    val binding: B
        get() = viewBinding

    var cacheConfig: CacheConfig? = null
    var query: String? = null

    private var userVisible = false
    private var dataLoaded = false

    val mainActivity: IPTVProsMainActivity
        get() = requireActivity() as IPTVProsMainActivity

    fun getListConfig(): CacheConfig? = cacheConfig

    abstract fun inflateViewBinding(inflater: LayoutInflater, group: ViewGroup?): B

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state wins over arguments, so a recreated fragment keeps the config it saved, and
        // with neither an empty Bundle leaves cacheConfig null.
        val state = savedInstanceState ?: arguments ?: Bundle()
        restoreState(state)
        onInitData(state)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = inflateViewBinding(inflater, container)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A view rebuilt after onDestroyView must load again, so the flag is reset for each view.
        dataLoaded = false
        onSetupView()
        if (userVisible) loadOnce()
    }

    override fun onDestroyView() {
        destroyNativeAds()
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("configure_model", cacheConfig)
    }

    open fun restoreState(bundle: Bundle) {
        cacheConfig = bundle.getParcelable("configure_model")
    }

    open fun onInitData(savedInstance: Bundle) {}

    open fun onSetupView() {}

    open fun onLoadData() {}

    open fun destroyNativeAds() {}

    open fun getQueryParams(): String? = query

    // An empty keyword, or clearMode, drops the search and loads the whole list again.
    open fun doSearch(keyword: String, clearMode: Boolean) {
        // Example: doSearch("news", false) sets query to "news", while doSearch("news", true) or
        // doSearch("", false) sets it to null.
        query = if (clearMode || keyword.isEmpty()) null else keyword
        // Without a view, only query changes, and nothing loads until a view exists.
        if (view != null) reload(true)
    }

    open fun reload(showProgress: Boolean) {
        // Calls onLoadData directly rather than through loadOnce, so it runs even when data is
        // already loaded.
        onLoadData()
    }

    // A tab that is left keeps no search.
    open fun onTabDeselected() {
        if (query != null) doSearch("", true)
    }

    fun setUserVisible(visible: Boolean) {
        userVisible = visible
        // Hiding only records the state, and it neither cancels a running load nor clears
        // dataLoaded.
        if (visible && view != null) loadOnce()
    }

    fun onBecomeVisible() {
        setUserVisible(true)
    }

    // Loads now when shown, else the next time it is shown.
    open fun reloadData(isCurrent: Boolean) {
        dataLoaded = false
        if (isCurrent && view != null) loadOnce()
    }

    private fun loadOnce() {
        if (!dataLoaded) {
            dataLoaded = true
            onLoadData()
        }
    }
}
