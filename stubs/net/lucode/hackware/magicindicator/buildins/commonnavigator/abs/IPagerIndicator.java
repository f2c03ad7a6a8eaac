/* Stand-in for MagicIndicator's IPagerIndicator (net.lucode.hackware.magicindicator), not served by Maven. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    /** Where each title sits in the navigator, in title order. */
    void onPositionDataProvide(List<Rect> titlePositions);
}
