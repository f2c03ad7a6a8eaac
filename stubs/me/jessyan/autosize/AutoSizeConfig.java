/* Stand-in for AndroidAutoSize AutoSizeConfig (me.jessyan.autosize), not served by Maven: adapts no density,
   so the settings are accepted and not kept, and the adapt listener never fires. */
package me.jessyan.autosize;

public class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    public AutoSizeConfig setOnAdaptListener(onAdaptListener listener) {
        return this;
    }

    public AutoSizeConfig setScreenWidth(int screenWidth) {
        return this;
    }

    public AutoSizeConfig setScreenHeight(int screenHeight) {
        return this;
    }

    public AutoSizeConfig setDesignWidthInDp(int designWidthInDp) {
        return this;
    }

    public AutoSizeConfig setDesignHeightInDp(int designHeightInDp) {
        return this;
    }
}
