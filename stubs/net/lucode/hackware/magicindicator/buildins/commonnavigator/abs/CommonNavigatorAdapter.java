/* Stand-in for MagicIndicator's CommonNavigatorAdapter (net.lucode.hackware.magicindicator), not served by Maven. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    /** The indicator drawn under the titles; may be null. */
    public abstract IPagerIndicator getIndicator(Context context);
}
