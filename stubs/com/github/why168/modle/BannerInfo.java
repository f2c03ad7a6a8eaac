/* Stand-in for LoopViewPagerLayout's BannerInfo (com.github.why168), not served by Maven: one page, its
   image source. The title is taken but not kept, as nothing shows it. */
package com.github.why168.modle;

public class BannerInfo<T> {
    public T url;

    public BannerInfo(T url, String title) {
        this.url = url;
    }
}
