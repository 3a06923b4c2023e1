/*
 * A ViewPager with one flag that starts true: while allowScroll is false, both touch hooks return
 * false without reaching ViewPager, so the pager neither intercepts its children's touches nor
 * drags between pages.
 */
package com.quadero.timeconverter.utils;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager whose swiping can be turned off.
 */
public class MyViewPager extends ViewPager {

    private boolean allowScroll = true;

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAllowScroll(boolean allowScroll) {
        this.allowScroll = allowScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return allowScroll && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return allowScroll && super.onTouchEvent(event);
    }
}
