/*
 * ViewPager whose swipe paging can be switched off at runtime. While pagingEnabled is false, both
 * touch hooks return false without calling the ViewPager handlers, so drags neither intercept
 * child gestures nor scroll pages. Paging starts enabled, and setEnabledPaging toggles it.
 */
package com.brivetor.pros.app.libs.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;
import kotlin.jvm.internal.Intrinsics;
public final class AppViewPager extends ViewPager {

    public boolean pagingEnabled;

    public AppViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        // Unlike the base constructor, this one requires attrs, so creating the view in code with
        // null attributes fails this check.
        Intrinsics.checkNotNullParameter(attrs, "attrs");
        this.pagingEnabled = true;
    }

    /**
     * Returning false leaves the gesture with the child views instead of letting the pager take it
     * over for a swipe.
     */
    public boolean onInterceptTouchEvent(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (this.pagingEnabled) {
            return super.onInterceptTouchEvent(event);
        }
        return false;
    }

    /**
     * When paging is disabled, returning false consumes nothing, so drags that reach the pager
     * itself do not move it.
     */
    @SuppressLint({"ClickableViewAccessibility"})
    public boolean onTouchEvent(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (this.pagingEnabled) {
            return super.onTouchEvent(event);
        }
        return false;
    }

    public final void setEnabledPaging(boolean enabled) {
        this.pagingEnabled = enabled;
    }


}
