/*
 * Stand-in for FishBun's TouchImageView, which no registry here serves: a plain ImageView that a
 * layout can inflate.
 */
package com.sangcomz.fishbun.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Offers no pinch zoom, unlike FishBun's.
 */
public class TouchImageView extends ImageView {

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
