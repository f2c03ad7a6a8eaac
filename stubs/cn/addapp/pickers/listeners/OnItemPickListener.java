/* Stand-in for android-pickers' OnItemPickListener (cn.addapp.pickers), not served by Maven. */
package cn.addapp.pickers.listeners;

public interface OnItemPickListener<T> {
    /** The user confirmed the item at this index. */
    void onItemPicked(int index, T item);
}
