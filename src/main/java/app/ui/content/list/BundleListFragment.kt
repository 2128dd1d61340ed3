/*
 * Shows the stored bundles in a list, opens a bundle when its row is tapped, and offers a share,
 * reload and delete popup menu when the row's inner view is clicked. Delete and reload first go
 * through a confirmation dialog, whose positive action calls BundleViewModel. The outcome comes
 * back as an integer on progressLiveData, which initViews observes. The bundle field links the two
 * steps: the delete confirmation stores the model there before requesting, and the observer reads
 * it to choose between resetting the app's main data and reloading only this list.
 */
package app.ui.content.list

import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.adapter.BundleAdapter
import com.brivetor.pros.app.libs.extensions.showToast
import app.local.LocalDatabaseManager
import com.app.base.util.Logger
import app.media.viewmodel.BundleViewModel
import app.ui.base.nativeads.BaseListFragment
import app.ui.binding.FragmentListDataBinding
import com.app.data.model.BundleModel
import com.brivetor.pros.app.R
import ui.recycler.BaseBindingAdapter
import ui.recycler.ItemClickListener
import ui.recycler.ItemViewClickListener
import java.util.ArrayList

class BundleListFragment : BaseListFragment<BundleModel, LocalDatabaseManager>() {
    // bundle whose deletion was requested
    private var bundle: BundleModel? = null

    /**
     * Wires two separate handlers. A row tap hands the model to the activity, and a click on an
     * inner view opens the popup menu anchored to that view.
     */
    override fun createAdapter(list: ArrayList<BundleModel>): BaseBindingAdapter<BundleModel> {
        val adapter = BundleAdapter(mainActivity, list)
        adapter.setItemClickListener(object : ItemClickListener<BundleModel> {
            override fun onItemClick(model: BundleModel) {
                mainActivity.handleBundle(model)
            }
        })
        adapter.setItemViewClickListener(object : ItemViewClickListener<BundleModel> {
            override fun onItemViewClick(view: View, model: BundleModel) {
                onBundleMenuRequested(view, model)
            }
        })
        return adapter
    }

    override fun getEmptyTitleRes(): Int {
        return R.string.info_add_bundle
    }

    override fun initViews() {
        // Both confirm actions in BundleMenuListener cast viewModel to BundleViewModel, so this
        // assignment must happen before any menu action is confirmed.
        viewModel = ViewModelProvider(this, mainActivity.viewModelFactory).get(BundleViewModel::class.java)
        val mViewModel = viewModel as BundleViewModel
        // Every response is handed to the activity along with its dialog manager for display;
        // nothing is filtered here.
        mViewModel.responseLiveData.observe(this, Observer
        { response ->
            mainActivity.handleResponse(response, mainActivity.dialogManager)

        })
        mViewModel.progressLiveData.observe(this,
                Observer { integer ->
                    Logger.log("IPTV", "=======>Status Bundle result=$integer")
                    // 1: reloaded, 2: deleted, anything else: failed
                    when (integer) {
                        // Reload success only shows a toast, with no list refresh.
                        1 -> mainActivity.showToast(R.string.info_reload_success)
                        2 -> {
                            // The stored preferences are cleared on every successful delete,
                            // before the bundle type is checked.
                            mainActivity.sharePrefStorage.clear()
                            mainActivity.showToast(R.string.info_delete_successfully)
                            // Example: a deleted bundle with isM3u 0 also removes the stored value
                            // and reloads the main data, and return@Observer skips reload(true).
                            // Any other isM3u value, or a null bundle, falls through to reloading
                            // this list.
                            bundle?.let {
                                if(it.isM3u == 0){
                                    mainActivity.sharePrefStorage.remove()
                                    mainActivity.loadMainData()
                                    return@Observer
                                }
                            }
                            reload(true)
                        }
                        else -> mainActivity.showToast(R.string.info_save_bundle_error)
                    }
                })
    }
    /**
     * Marks the page as loading before asking the view model to refresh, passing along the base
     * class's current query.
     */
    override fun loadData(refresh: Boolean, reload: Boolean) {
        updateLoadingState(refresh, reload)
        viewModel?.getPageInfo()?.isLoading = true
        viewModel?.refresh(refresh, reload, query)
    }
    override fun setupListeners() {
        (binding as FragmentListDataBinding).recyclerView.setLinearLayout()
        (binding as FragmentListDataBinding).recyclerView.setPadding(0, 0, 0, 0)
    }

    /**
     * Each call builds a new popup for the clicked row.
     */
    private fun onBundleMenuRequested(view: View, bundleModel: BundleModel) {
        val popupMenu = PopupMenu(mainActivity, view)
        popupMenu.inflate(R.menu.bundle_menu)
        val mMenu = popupMenu.menu
        // Reload is offered only when isM3u is 1, so a bundle with isM3u 0 shows only share and
        // delete.
        mMenu.findItem(R.id.action_reload).isVisible = bundleModel.isM3u == 1
        popupMenu.setOnMenuItemClickListener(BundleMenuListener(bundleModel))
        popupMenu.show()
    }

    inner class BundleMenuListener(private val model: BundleModel)
        : PopupMenu.OnMenuItemClickListener {
        override fun onMenuItemClick(item: MenuItem): Boolean {
            // Delete and reload fill in message, button text and action, then fall through to the
            // shared dialog below. Share and unknown items return early without any dialog.
            var message = ""
            var okTitleRes = 0
            var dialogManager = mainActivity.dialogManager
            var onConfirm: (() -> Unit)? = null
            when (item.itemId) {
                R.id.action_delete -> {
                    message = mainActivity.getString(R.string.info_confirm_delete_bundle)
                    okTitleRes = R.string.title_delete
                    // The model is stored in bundle only on confirmation, so a cancelled dialog
                    // leaves the previous value for the observer.
                    onConfirm = {
                        bundle = model
                        val mViewModel = viewModel as BundleViewModel
                        mViewModel.requestBundle(model.id)
                    }
                }
                R.id.action_reload -> {
                    message = mainActivity.getString(R.string.info_confirm_reload_bundle)
                    okTitleRes = R.string.title_reload
                    // A null uri is sent as an empty string.
                    onConfirm = {
                        val mViewModel = viewModel as BundleViewModel
                        mViewModel.reloadBundle(model.id, model.uri ?: "")
                    }
                }
                R.id.action_share -> {
                    mainActivity.shareEntity(model)
                    return true
                }
                else -> return true
            }
            // Cancel has no action, so declining does nothing beyond closing the dialog.
            dialogManager.showMessageDialog(
                    title = R.string.title_confirm,
                    txtPositive = okTitleRes,
                    txtNegative = R.string.title_cancel,
                    message = message,
                    actionPositive = onConfirm)
            // Returning true marks the menu click as handled.
            return true
        }
    }
}
