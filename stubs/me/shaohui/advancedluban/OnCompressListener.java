/* Stand-in for AdvancedLuban OnCompressListener (me.shaohui.advancedluban), not served by Maven. */
package me.shaohui.advancedluban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
