/* Stand-in for Banner 1.4's OnBannerListener (com.youth.banner), not served by Maven. */
package com.youth.banner.listener;

public interface OnBannerListener {
    /** The page showing images.get(position) was tapped. */
    void OnBannerClick(int position);
}
