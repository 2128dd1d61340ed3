/*
 * Indeterminate progress bar whose spinner is a CircularProgressDrawable configured from XML
 * attributes. The two-argument constructor delegates with R.attr.cpbStyle as the default style
 * attribute. The three-argument constructor reads the color, stroke width, sweep and rotation
 * speeds, an optional color array and the min and max sweep angles, and each missing value falls
 * back to a cpb_default_* resource. In the layout editor, resource lookups are skipped and a
 * builder with library defaults is used.
 */
package com.brivetor.pros.app.libs.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.brivetor.pros.app.R;

import fr.castorflex.android.circularprogressbar.CircularProgressDrawable;

public class CircularProgressBar extends ProgressBar {
    public CircularProgressBar(Context context, AttributeSet attrs) {
        this(context,attrs, R.attr.cpbStyle);
    }

    public CircularProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context,attrs,defStyleAttr);
        CircularProgressDrawable circularProgressDrawable = null;
        // In the layout editor, the styled attributes and default resources are not read, and the
        // drawable is built with the library's own defaults.
        if(isInEditMode()) {
            circularProgressDrawable = new CircularProgressDrawable.Builder(context).build();
        } else {
            Resources res = context.getResources();
            // defStyleAttr lets a theme supply values through cpbStyle. The final 0 means there is
            // no fallback style resource.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircularProgressBar,defStyleAttr, 0);
            int color = a.getColor(R.styleable.CircularProgressBar_cpb_color, res.getColor(R.color.cpb_default_color));
            float strokeWidth = a.getDimension(R.styleable.CircularProgressBar_cpb_stroke_width, res.getDimension(R.dimen.cpb_default_stroke_width));
            // The speed defaults are stored as string resources and parsed with Float.parseFloat,
            // so a malformed default string throws NumberFormatException here.
            float sweepSpeed = a.getFloat(R.styleable.CircularProgressBar_cpb_sweep_speed, Float.parseFloat(res.getString(R.string.cpb_default_sweep_speed)));
            float rotationSpeed = a.getFloat(R.styleable.CircularProgressBar_cpb_rotation_speed, Float.parseFloat(res.getString(R.string.cpb_default_rotation_speed)));
            // A result of 0 means no color array was given, because getResourceId returns the
            // supplied default when the attribute is absent.
            int colorsId = a.getResourceId(R.styleable.CircularProgressBar_cpb_colors, 0);
            int minSweepAngle = a.getInteger(R.styleable.CircularProgressBar_cpb_min_sweep_angle, res.getInteger(R.integer.cpb_default_min_sweep_angle));
            int maxSweepAngle = a.getInteger(R.styleable.CircularProgressBar_cpb_max_sweep_angle, res.getInteger(R.integer.cpb_default_max_sweep_angle));
            // The TypedArray is recycled only after every attribute has been read, and it must not
            // be used afterwards.
            a.recycle();
            int[] colors = null;
            if(colorsId != 0) {
                colors = res.getIntArray(colorsId);
            }
            CircularProgressDrawable.Builder builder = new CircularProgressDrawable.Builder(context)
                    .sweepSpeed(sweepSpeed)
                    .rotationSpeed(rotationSpeed)
                    .strokeWidth(strokeWidth)
                    .minSweepAngle(minSweepAngle)
                    .maxSweepAngle(maxSweepAngle);
            // A non-empty color array takes priority and cpb_color is ignored. A missing or empty
            // array falls back to the single color.
            if(colors != null && colors.length > 0) {
                builder.colors(colors);
            } else {
                builder.color(color);
            }
            circularProgressDrawable = builder.build();
        }
        // Only the indeterminate drawable is replaced, so the spinner appears while the bar is in
        // indeterminate mode.
        this.setIndeterminateDrawable(circularProgressDrawable);
    }
}
