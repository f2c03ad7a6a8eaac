/* Stand-in for android-pickers' OnSingleWheelListener (cn.addapp.pickers), not served by Maven. */
package cn.addapp.pickers.listeners;

public interface OnSingleWheelListener {
    /** The wheel stopped on a new item, before the user confirms. */
    void onWheeled(int index, String item);
}
