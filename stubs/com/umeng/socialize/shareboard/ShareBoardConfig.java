/* Stand-in for Umeng share ShareBoardConfig (7.x), not served by Maven. */
package com.umeng.socialize.shareboard;

public class ShareBoardConfig {
    private boolean titleVisible = true;

    public ShareBoardConfig setTitleVisibility(boolean visible) {
        titleVisible = visible;
        return this;
    }

    public boolean isTitleVisible() {
        return titleVisible;
    }
}
