/*
 * Gives every screen a fixed start-up order and shared helpers. onCreate keeps the saved state for
 * subclasses, then calls three hooks in turn. handleResponse turns a loading state into a progress
 * dialog and a failure into a toast. A back press asks handleBack first and finishes the screen
 * only when it declines, and the toolbar's up arrow follows the same path.
 */
package app.ui.base

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import app.di.component.AppComponent
import app.ui.dialog.DialogManager
import app.ui.search.SearchController
import com.app.base.entity.AppResponse
import com.app.base.entity.AppResult
import com.brivetor.pros.app.IPTVProsApplication
import com.brivetor.pros.app.R
import com.brivetor.pros.app.common.fragment.FragmentNavigator

/**
 * Base of the app's screens. onCreate sets the content, then calls observeConnectivity (build the
 * screen's graph and its parts) and setupViews (observe its data).
 */
abstract class BaseActivity : AppCompatActivity() {
    /**
     * Read on each access; the cast throws when the application object is of another class.
     */
    val appComponent: AppComponent
        get() = (application as IPTVProsApplication).getComponent()

    /**
     * Null on a fresh start; it is set before any hook runs, so subclasses can restore from it.
     */
    var savedState: Bundle? = null
    var fragmentNavigator: FragmentNavigator? = null
    var searchController: SearchController? = null

    // Drawn in the toolbar's own theme, so it takes the toolbar's light icon colour.
    val homeIcon: Drawable?
        get() = AppCompatResources.getDrawable(supportActionBar?.themedContext ?: this, androidx.appcompat.R.drawable.abc_ic_ab_back_material)

    var homeAsUpEnabled: Boolean = false
        set(value) {
            field = value
            // Before setSupportActionBar there is no action bar, so the value is stored but has no
            // effect until it is set again.
            supportActionBar?.setDisplayHomeAsUpEnabled(value)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedState = savedInstanceState
        setContent()
        // The hooks run after setContent so they can find their views, and setupViews runs last.
        observeConnectivity()
        setupViews()
    }

    open fun setContent() {}

    open fun observeConnectivity() {}

    open fun setupViews() {}

    // 0 loading, 1 done, 2 failed with the state's message.
    open fun handleResponse(appResponse: AppResponse, dialogManager: DialogManager) {
        when (appResponse.state) {
            AppResponse.STATE_LOADING -> dialogManager.showProgress()
            AppResponse.STATE_SUCCESS -> dialogManager.dismissDialog()
            else -> {
                dialogManager.dismissDialog()
                // The server-error text shows only when the state carries no message or an empty
                // one.
                showMessage(R.string.info_server_error, appResponse.msg)
            }
        }
    }

    // The first model of an online result goes to successFun; anything else to errorFun.
    fun <T> handleResult(result: AppResult<T>?, successFun: (T) -> Unit, errorFun: ((String?) -> Unit)? = null) {
        // A null result, a result that is not online-ok and a result with no first model all fail
        // alike; a null result passes a null message.
        val model = result?.takeIf { it.isResultOnlineOk }?.firstModel()
        // When errorFun is null, a failure is ignored.
        if (model != null) successFun(model) else errorFun?.invoke(result?.msg)
    }

    fun <T> deliverOrError(data: T?, onData: (T) -> Unit) {
        // Null data shows the generic server-error toast instead of calling onData.
        if (data != null) onData(data) else showMessage(R.string.info_server_error)
    }

    // The message when there is one, else the text of resId; longLength keeps it up longer.
    fun showMessage(@StringRes resId: Int? = null, message: String? = null, longLength: Boolean = false) {
        // For example, an empty message with resId set shows the resource text; with both missing,
        // nothing is shown and the method returns.
        val text = message?.takeIf { it.isNotEmpty() } ?: resId?.let { getString(it) } ?: return
        Toast.makeText(this, text, if (longLength) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
    }

    fun setupActionBar() {
        // findViewById gives null when the layout has no myToolbar, and then no action bar is set.
        setSupportActionBar(findViewById<Toolbar>(R.id.myToolbar))
    }

    fun initToolbar() {
        setupActionBar()
    }

    fun setNavigationIcon(icon: Int) {
        if (icon != 0) supportActionBar?.setHomeAsUpIndicator(icon)
    }

    fun setupNavigation(icon: Int, enabled: Boolean, @StringRes title: Int = 0) {
        homeAsUpEnabled = enabled
        setNavigationIcon(icon)
        if (title != 0) setToolbarTitle(title)
    }

    fun setToolbarTitle(@StringRes title: Int) {
        supportActionBar?.setTitle(title)
    }

    fun setToolbarTitleText(title: String) {
        supportActionBar?.title = title
    }

    fun setSubtitle(subtitle: String?) {
        supportActionBar?.subtitle = subtitle
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onBackPressed() {
        // Without an override handleBack returns false, so back finishes the screen.
        if (!handleBack()) onExitApp()
    }

    // True when the screen took the back press itself.
    open fun handleBack(): Boolean = false

    open fun onExitApp() {
        finish()
    }

    // Lets go of what the screen started before it finishes on its own.
    open fun cleanUp() {}
}
