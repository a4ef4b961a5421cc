// Stand-in for MPAndroidChart's Legend (not served by any registry): the app only switches it off; no legend is drawn.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
