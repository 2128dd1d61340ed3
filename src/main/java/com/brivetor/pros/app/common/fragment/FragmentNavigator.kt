/*
 * Keeps a stack of screens over the activity's tabs on the support fragment manager's back stack,
 * where each entry's name is the tag its fragment was added with. That lets the top entry's name
 * find the top fragment. navigate adds a screen and names its entry, while currentTag,
 * currentFragment and activeFragments read the stack back through those names. On the back key,
 * onBackPressed and then canGoBack pop a nested child entry before the top screen itself.
 */
package com.brivetor.pros.app.common.fragment

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/**
 * The stack of screens pushed over the main activity's tabs, one back-stack entry each, named by
 * its tag. An empty stack means the tabs show.
 */
class FragmentNavigator(private val activity: AppCompatActivity) {
    /**
     * A getter, so each use asks the activity for its manager afresh.
     */
    private val fragmentManager get() = activity.supportFragmentManager

    val count: Int
        get() = fragmentManager.backStackEntryCount

    // Screens restored with the activity are shown, so they load again.
    fun setup(savedState: Bundle?) {
        if (savedState != null) activeFragments().forEach { (it as? BaseFragment<*>)?.setUserVisible(true) }
    }

    fun currentTag(): String? =
        if (count > 0) fragmentManager.getBackStackEntryAt(count - 1).name else null

    fun currentFragment(): Fragment? = currentTag()?.let { fragmentManager.findFragmentByTag(it) }

    fun activeFragments(): List<Fragment> =
        (0 until count).mapNotNull { fragmentManager.findFragmentByTag(fragmentManager.getBackStackEntryAt(it).name) }

    // Pushes className over the screen tagged currentTag, which stays underneath, hidden.
    fun navigate(tag: String, @IdRes container: Int, className: String, currentTag: String? = null, bundle: Bundle? = null) {
        val fragment = fragmentManager.fragmentFactory.instantiate(activity.classLoader, className)
        fragment.arguments = bundle
        (fragment as? BaseFragment<*>)?.setUserVisible(true)
        val transaction = fragmentManager.beginTransaction()
        // Popping the new entry reverses this hide, so the screen below shows again with its state
        // kept.
        currentTag?.let { fragmentManager.findFragmentByTag(it) }?.let { transaction.hide(it) }
        transaction.add(container, fragment, tag).addToBackStack(tag).commit()
        // Runs the commit at once, so count and currentTag already include the new screen when
        // navigate returns.
        fragmentManager.executePendingTransactions()
    }

    // The top screen's own stack takes back first.
    fun onBackPressed(): Boolean {
        val children = currentFragment()?.childFragmentManager ?: return false
        // False when no child entry was popped, leaving the caller to try canGoBack.
        return children.backStackEntryCount > 0 && children.popBackStackImmediate()
    }

    // Pops the top screen, if there is one.
    fun canGoBack(): Boolean = count > 0 && fragmentManager.popBackStackImmediate()
}
