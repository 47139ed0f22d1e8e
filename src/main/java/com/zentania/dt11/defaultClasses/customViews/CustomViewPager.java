/*
 * ViewPager whose swipe paging can be switched off. While pagingEnabled is false, both touch hooks
 * return false without calling the parent, so swipes neither start nor continue a page drag. Page
 * changes made from code are left as they are.
 */
package com.zentania.dt11.defaultClasses.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {

    // true if we want to allow scrolling, false otherwise.
    private boolean pagingEnabled;
    public CustomViewPager(Context context) {
        super(context);
        // Paging starts enabled in both constructors.
        pagingEnabled = true;
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        pagingEnabled = true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Short-circuit: when disabled, the parent never sees the event, so it cannot begin
        // intercepting a drag.
        return pagingEnabled && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return pagingEnabled && super.onTouchEvent(event);
    }

    public void setPagingEnabled(boolean enabled) {
        pagingEnabled = enabled;
    }
}
