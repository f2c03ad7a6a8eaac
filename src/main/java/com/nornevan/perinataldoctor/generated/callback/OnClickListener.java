/*
 * Turns a View click into a call on a shared Listener, passing along the sourceId fixed at
 * construction. This lets one Listener tell apart the many clickable views it serves.
 */
package com.nornevan.perinataldoctor.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;

    public OnClickListener(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View v) {
        mListener._internalCallbackOnClick(mSourceId, v);
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId, android.view.View v);
    }
}
