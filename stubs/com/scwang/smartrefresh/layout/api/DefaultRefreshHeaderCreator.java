/* Stand-in for SmartRefreshLayout's DefaultRefreshHeaderCreator (com.scwang.smartrefresh 1.x), not served by Maven. */
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

import androidx.annotation.NonNull;

public interface DefaultRefreshHeaderCreator {
    @NonNull
    RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout);
}
