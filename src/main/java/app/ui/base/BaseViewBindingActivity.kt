/*
 * Builds the subclass binding in setContent and shows its root, so viewBinding must not be read
 * before setContent runs, or lateinit throws.
 */
package app.ui.base

import androidx.viewbinding.ViewBinding

/**
 * A screen whose content is the root of its binding.
 */
abstract class BaseViewBindingActivity<T : ViewBinding> : BaseActivity() {
    lateinit var viewBinding: T

    abstract fun createViewBinding(): T

    override fun setContent() {
        viewBinding = createViewBinding()
        setContentView(viewBinding.root)
    }
}
