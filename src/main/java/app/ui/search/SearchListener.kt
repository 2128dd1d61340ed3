/*
 * Callbacks for search events, where only onSearchClick has a default, and that default does
 * nothing.
 */
package app.ui.search

/**
 * Told what the toolbar search does.
 */
interface SearchListener {
    fun onSubmit(keyword: String)

    fun onTextChange(keyword: String)

    fun onClose()

    fun onSearchClick() {}
}
