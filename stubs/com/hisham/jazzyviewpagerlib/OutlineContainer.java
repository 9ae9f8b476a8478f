/*
 * Stand-in for the JazzyViewPager library's page wrapper, which no registry here serves: a plain
 * FrameLayout.
 */
package com.hisham.jazzyviewpagerlib;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Draws no page outline, unlike the library's.
 */
public class OutlineContainer extends FrameLayout {

    public OutlineContainer(Context context) {
        super(context);
    }
}
