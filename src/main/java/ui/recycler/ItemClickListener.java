/*
 * Callback that receives a clicked item; the adapter keeps one through its setter.
 */
package ui.recycler;

public interface ItemClickListener<T> {
    void onItemClick(T item);
}
