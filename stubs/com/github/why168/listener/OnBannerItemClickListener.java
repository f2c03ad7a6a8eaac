/* Stand-in for LoopViewPagerLayout's OnBannerItemClickListener (com.github.why168), not served by Maven. */
package com.github.why168.listener;

import com.github.why168.modle.BannerInfo;

import java.util.ArrayList;

public interface OnBannerItemClickListener {
    /** The page at index of the banner list was tapped. */
    void onBannerClick(int index, ArrayList<BannerInfo> banner);
}
