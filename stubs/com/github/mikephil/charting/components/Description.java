/* Stand-in for MPAndroidChart's Description (com.github.mikephil.charting), not served by Maven: the chart's caption. The
   stand-in has no caption text, so an enabled description draws nothing. */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
