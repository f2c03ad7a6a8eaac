/* Stand-in for SmartRefreshLayout's SpinnerStyle (com.scwang.smartrefresh 1.x), not served by Maven. */
package com.scwang.smartrefresh.layout.constant;

/** How a header/footer moves; only Translate (follows the content) is passed, to ClassicsFooter.setSpinnerStyle. */
public enum SpinnerStyle {
    Translate
}
