/*
 * A VideoView that adds no behaviour of its own; its two-argument constructor is the one XML
 * inflation calls, passing the layout's attributes.
 */
package com.dalmerix.myapplication2.app;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * The movie view of movicelayout (id view), inflated from that layout.
 */
public class MyVideoView extends VideoView {

    public MyVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
