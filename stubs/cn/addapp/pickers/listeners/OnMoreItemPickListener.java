/* Stand-in for android-pickers' OnMoreItemPickListener (cn.addapp.pickers), not served by Maven. */
package cn.addapp.pickers.listeners;

public interface OnMoreItemPickListener<T> {
    /** The picked value of each column; a column that is not there gives null. */
    void onItemPicked(T first, T second, T third);
}
