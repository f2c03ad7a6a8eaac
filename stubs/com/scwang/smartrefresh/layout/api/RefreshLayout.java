/* Stand-in for SmartRefreshLayout's RefreshLayout interface (com.scwang.smartrefresh 1.x), not served by Maven. */
package com.scwang.smartrefresh.layout.api;

/** The refresh container as seen by listeners and header/footer creators. */
public interface RefreshLayout {
    RefreshLayout setEnableHeaderTranslationContent(boolean enabled);
}
