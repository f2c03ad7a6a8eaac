/* Stand-in for LoopViewPagerLayout's BannerInfo (com.github.why168), not served by Maven: one page, the
   image source and its title. */
package com.github.why168.modle;

public class BannerInfo<T> {
    public T url;
    public String title;

    public BannerInfo(T url, String title) {
        this.url = url;
        this.title = title;
    }
}
