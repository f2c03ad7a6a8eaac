/* Stand-in for MPAndroidChart's Highlight (com.github.mikephil.charting), not served by Maven: handed over
   with a selected value; the app reads nothing from it, so it carries nothing. */
package com.github.mikephil.charting.highlight;

public class Highlight {
}
