/* Stand-in for SmartRefreshLayout's SpinnerStyle (com.scwang.smartrefresh 1.x), not served by Maven. */
package com.scwang.smartrefresh.layout.constant;

/** How a header/footer moves: Translate follows the content, FixedBehind stays put behind it. */
public enum SpinnerStyle {
    Translate, FixedBehind
}
