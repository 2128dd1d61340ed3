/*
 * Shows a paged list from a view model, together with pull-to-refresh, a load-more footer, a
 * full-screen progress bar and an empty-state panel. Setup reads the list config, wires the
 * refresh and load-more listeners, then subscribes to the view model's response and result
 * streams. Response states drive the progress bar, the refresh spinner and the footer. Results go
 * to processResult for the first page, which rebuilds the adapter through setData, and to
 * appendResult for later pages, which grow the shared dataList in place. Before a page has loaded,
 * an offline load with no cache goes straight to setData(null).
 */
package app.ui.base.nativeads

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.app.base.entity.AppResponse
import com.app.base.entity.AppResult
import com.brivetor.pros.app.R
import com.brivetor.pros.app.libs.view.AppRecyclerView
import com.brivetor.pros.app.ui.main.IPTVProsMainActivity
import com.core.data.repository.Repository
import com.app.base.util.Logger
import ui.recycler.BaseBindingAdapter
import com.brivetor.pros.app.common.fragment.BaseFragment
import app.core.utils.NetworkUtils
import app.ui.binding.FragmentListDataBinding
import app.media.viewmodel.PagedViewModel

abstract class BaseListFragment<T, AR : Repository> : BaseFragment<FragmentListDataBinding>(), AppRecyclerView.OnLoadMoreListener {
  /**
   * Set in onDestroyView; once true, setData returns at once, so results that arrive after
   * teardown do not touch the destroyed views.
   */
  var destroyed = false
  /**
   * The host activity, cast in onSetupView. It is used for string lookup, network checks and
   * showMessage, so nothing here may use it before onSetupView runs.
   */
  lateinit var context: IPTVProsMainActivity

  /**
   * The same list instance is given to createAdapter, so items that appendResult adds show up
   * after a notify call without building a new adapter.
   */
  var dataList: ArrayList<T>? = null
  private var loadMoreEnabled = false
  private var allowEmptyList = false
  lateinit var viewModel: PagedViewModel<T, AR>
  open var adapter: BaseBindingAdapter<T>? = null
  open val emptyView: View? = null
  var refreshEnabled = true


  protected abstract fun createAdapter(list: ArrayList<T>): BaseBindingAdapter<T>
  protected abstract fun initViews()
  protected open fun getEmptyTitleRes() = R.string.title_no_data
  open fun getEmptyDescRes() = 0

  override fun inflateViewBinding(inflater: LayoutInflater, group: ViewGroup?): FragmentListDataBinding {
    return FragmentListDataBinding.inflate(inflater)
  }

  /**
   * Cần phải check trạng thái của list view.
   */
  fun isRecyclerScrolling(): Boolean {
    return viewBinding.recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE
  }

  override fun onDestroyView() {
    destroyed = true
    try {
      val cacheConfig = getListConfig()!!
      if (!cacheConfig.isCacheData()) {
        viewBinding.refreshLayout.isRefreshing = false
        viewBinding.refreshLayout.isEnabled = false
        viewBinding.recyclerView.adapter = null
        if (dataList != null) {
          dataList!!.clear()
          dataList = null
        }
      }
    } catch (e: Exception) {
      e.printStackTrace()
    }
    super.onDestroyView()
  }

  open fun notifyDataChanged() {
    adapter?.notifyDataSetChanged()
    // With allowEmptyList set, the empty panel is left as it is, even for an empty list.
    if (!allowEmptyList) updateEmptyState()
  }

  open fun notifyItemChanged(pos: Int) {
    // A non-null emptyView takes adapter row 0, so data position 3 becomes adapter position 4.
    adapter?.notifyItemChanged(if (emptyView != null) pos + 1 else pos)
  }

  protected open fun loadData(forNewQuery: Boolean, showProgress: Boolean) {
    updateLoadingState(forNewQuery, showProgress)
    val networkAvailable = NetworkUtils.isNetworkAvailable(context)
    val hasCache = getListConfig()?.isCacheData() == true
    // A cached list may still be served offline. Offline with no cache skips the view model and
    // shows the empty state through setData(null).
    if (networkAvailable || hasCache) {
      viewModel.pageInfo?.updateNetworkState(NetworkUtils.isNetworkAvailable(context))
      viewModel.refresh(forNewQuery, showProgress, getQueryParams())
    } else {
      viewBinding.refreshLayout.isRefreshing = false
      setProgressVisible(false)
      setData(null, false)
    }
  }

  fun onPullRefresh() {
    // A pull is ignored while the full-screen progress or the load-more footer is showing, so two
    // page requests never run at the same time.
    if (viewBinding.progressBar.visibility == View.VISIBLE) {
      viewBinding.refreshLayout.isRefreshing = false
      return
    }
    if (loadMoreEnabled && viewBinding.footer.root.visibility == View.VISIBLE) {
      viewBinding.refreshLayout.isRefreshing = false
      return
    }
    loadData(forNewQuery = true, showProgress = false)
  }

  fun updateLoadingState(resetList: Boolean, showProgress: Boolean) {
    if (resetList) {
      // A new query restarts load-more paging on the recycler view.
      viewBinding.recyclerView.resetLoadMore(false)
    }
    if (showProgress) {
      viewBinding.recyclerView.visibility = View.GONE
      setProgressVisible(true)
    }
  }

  open fun onResponseState(response: AppResponse) {
    // hasLoadedPage separates a first or refresh load from a later page load. It picks whether the
    // footer or the main progress is in use.
    val hasData: Boolean = viewModel.hasLoadedPage()
    when (response.state) {
      AppResponse.STATE_LOADING -> {
        // The footer is shown only while loading a later page, not during a pull
        // refresh or the first load.
        if (!viewBinding.refreshLayout.isRefreshing && hasData) {
          showLoadMoreFooter()
        }
      }
      else -> {
        setProgressVisible(false)
        viewBinding.refreshLayout.isRefreshing = false
        if (hasData) hideLoadMoreFooter()
      }
    }
  }

  open fun processResult(resultModel: AppResult<T>) {
    try {
      Logger.log("IPTV", "=========>processResult msg=${resultModel.msg}==>status=${resultModel.status}==>size=${resultModel.datas?.size}")
      // A failed result still shows its data when the config asks for data on error or caches
      // data, with paging turned off. Otherwise the result's message is shown, and without one the
      // current network state picks between the server-error and no-internet strings.
      if (!resultModel.isResultOnlineOk) {
        if (getListConfig()!!.isShowDataOnError() || getListConfig()!!.isCacheData()) {
          setData(resultModel.datas)
        } else {
          if (resultModel.msg?.isNotEmpty() == true) {
            showEmptyState(msg = resultModel.msg)
          } else showEmptyState(if (NetworkUtils.isNetworkAvailable(context)) R.string.info_server_error else R.string.info_lose_internet)
        }
        return
      }
      // The offset is 0 because a first page starts the list again.
      val hasNextPage = viewModel.checkHasNextPage(resultModel, 0)
      setData(resultModel.datas, hasNextPage)
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  fun appendResult(result: AppResult<T>) {
    try {
      hideLoadMoreFooter()
      val newItemSize = result.datas?.size ?: 0
      // The current list size is passed as the offset, so with 20 items held the check runs
      // against item 20 onward.
      val hasNextPage = viewModel.checkHasNextPage(
        result, dataList?.size ?: 0
      )
      viewBinding.recyclerView.setAllowLoadMore(hasNextPage)
      if (hasNextPage) {
        viewBinding.recyclerView.currentPage += 1
      }
      if (newItemSize > 0) {
        dataList!!.addAll(result.datas!!)
        adapter?.notifyDataSetChanged()
      }
      // Clearing this flag lets the recycler view ask for the next page again. Any exception above
      // is printed and swallowed, which leaves the flag unchanged.
      viewBinding.recyclerView.startAddingPage = false
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  open fun setData(list: ArrayList<T>?, result_hasNextPage: Boolean = false) {
    if (destroyed) return
    //đừng xóa ngay nếu cacheData.
    viewBinding.recyclerView.adapter = null
    adapter = null
    if (!getListConfig()!!.isCacheData()) {
      if (this.dataList != null) {
        dataList!!.clear()
        dataList = null
      }
    }
    this.dataList = list
    // A non-empty list gets an adapter. An empty but non-null list gets one only when
    // allowEmptyList is set. A null list leaves adapter null, which updateEmptyState reads as no
    // items.
    if ((dataList?.size ?: 0) > 0 || (allowEmptyList && dataList != null)) {
      viewBinding.recyclerView.visibility = View.VISIBLE
      adapter = createAdapter(dataList!!)
      viewBinding.recyclerView.adapter = adapter
      if (loadMoreEnabled) {
        viewBinding.recyclerView.setAllowLoadMore(result_hasNextPage)
        if (result_hasNextPage) {
          viewBinding.recyclerView.currentPage += 1
        }
      }
    }
    if (!allowEmptyList) updateEmptyState()
  }

  open fun observeViewModel() {

    // The page config must reach the view model before either stream is observed.
    viewModel.setPageInfo(getListConfig()!!)

    viewModel.response.observe(this, object : Observer<AppResponse> {
      override fun onChanged(response: AppResponse) {
        onResponseState(response)
      }
    })
    viewModel.results.observe(this, object : Observer<AppResult<T>> {
      override fun onChanged(result: AppResult<T>) {
        // Routing depends on hasLoadedPage at delivery time, not at the time of the request.
        if (viewModel.hasLoadedPage())
          appendResult(result)
        else processResult(result)
      }
    })
  }

  protected abstract fun setupListeners()

  fun setProgressVisible(show: Boolean) {
    viewBinding.progressBar.visibility = if (show) View.VISIBLE else View.GONE
    if (show) {
      viewBinding.emptyStates.root.visibility = View.GONE
    }
  }

  fun showEmptyState(@StringRes msgId: Int? = null, msg: String? = "") {
    viewBinding.emptyStates.titleText.text = if (msgId != null) context.getString(msgId) else msg
    // While a list is already on screen, the panel stays hidden and the message appears through
    // the activity instead.
    viewBinding.emptyStates.root.visibility = if (adapter == null) View.VISIBLE else View.GONE
    if (adapter != null) {
      context.showMessage(msgId, msg)
    }
  }

  fun updateEmptyState() {
    // The elvis operator binds tighter than the comparison, so a null adapter counts as 0 items
    // and the empty panel is shown.
    val hasItems = adapter?.itemCount ?: 0 > 0
    viewBinding.emptyStates.root.visibility = if (hasItems) View.GONE else View.VISIBLE
    if (!hasItems) {
      viewBinding.emptyStates.titleText.setText(getEmptyTitleRes())
      // A description resource of 0 means none, so the sub text keeps what it had before.
      if (getEmptyDescRes() != 0) viewBinding.emptyStates.subInfoText.setText(getEmptyDescRes())
    }
  }

  override fun hideLoadMoreFooter() {
    viewBinding.footer.root.visibility = View.GONE
  }

  override fun showLoadMoreFooter() {
    viewBinding.footer.root.visibility = View.VISIBLE
  }

  /**
   * Busy while the full-screen progress shows or the list is moving.
   */
  override fun isBusy() = viewBinding.progressBar.visibility == View.VISIBLE || isRecyclerScrolling()

  override fun onSetupView() {
    context = requireActivity() as IPTVProsMainActivity
    viewBinding.refreshLayout.setOnRefreshListener { onPullRefresh() }
    viewBinding.refreshLayout.setColorSchemeColors(ContextCompat.getColor(context, R.color.colorAccent))
    viewBinding.refreshLayout.isEnabled = refreshEnabled
    // The listener is attached only when loadMoreEnabled is already true, so the config must be
    // read in onInitData before this runs.
    if (loadMoreEnabled) {
      viewBinding.recyclerView.setOnLoadMoreListener(this)
    }
    initViews()
    observeViewModel()
    setupListeners()

  }

  override fun onLoadMore() {
    // Offline, the request is dropped and startAddingPage is reset, so a later scroll can retry.
    if (!NetworkUtils.isNetworkAvailable(context)) {
      hideLoadMoreFooter()
      viewBinding.refreshLayout.isRefreshing = false
      context.showMessage(R.string.info_lose_internet)
      viewBinding.recyclerView.startAddingPage = false
      return
    }
    val listSize = pageOffset()
    viewModel.pageInfo?.updateNetworkState(NetworkUtils.isNetworkAvailable(context))
    viewModel.loadPage(listSize)

  }

  override fun onInitData(savedInstance: Bundle) {
    super.onInitData(savedInstance)
    // Without a config, load-more is off, refresh is on and empty lists are not allowed.
    loadMoreEnabled = getListConfig()?.isLoadMoreEnabled() ?: false
    refreshEnabled = getListConfig()?.isRefreshEnabled() ?: true
    allowEmptyList = getListConfig()?.isAllowEmptyList() ?: false
  }

  override fun onLoadData() {
    // The first load keeps the current query and shows the full-screen progress instead of the
    // pull spinner.
    loadData(forNewQuery = false, showProgress = true)
  }

  // Where the next page starts: the number of items the server has sent so far.
  protected open fun pageOffset(): Int = dataList?.size ?: 0

  override fun reload(showProgress: Boolean) {
    loadData(forNewQuery = true, showProgress = showProgress)
  }

  /**
   * Reads and sets the empty panel's visibility directly, with no text update, unlike
   * updateEmptyState.
   */
  var isEmptyVisible: Boolean
    get() = viewBinding.emptyStates.root.visibility == View.VISIBLE
    set(visible) {
      viewBinding.emptyStates.root.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
