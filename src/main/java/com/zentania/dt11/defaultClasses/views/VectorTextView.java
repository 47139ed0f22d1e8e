/*
 * Text view that reads four custom XML attributes for start, end, top and bottom drawables and
 * sets them as relative compound drawables at their intrinsic sizes. On API 21 and up it reads the
 * drawables straight from the styled attributes. Below that it reads resource ids and loads them
 * through AppCompatResources, which can inflate vector drawables on older platforms. Only the
 * constructors that receive an AttributeSet run this setup.
 */
package com.zentania.dt11.defaultClasses.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.TextViewCompat;

import androidx.appcompat.content.res.AppCompatResources;

import com.mobtown.circleboss.R;

public class VectorTextView extends AppCompatTextView {

    /**
     * Built from code with no attributes, so no vector drawables are applied.
     */
    public VectorTextView(Context context) {
        super(context);
    }

    public VectorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public VectorTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    void initAttributes(Context context, AttributeSet attrs) {
        // With null attrs nothing is read and the current compound drawables stay as they are.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.VectorTextView);

            Drawable drawableEndCompat, drawableStartCompat, drawableBottomCompat, drawableTopCompat;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                drawableStartCompat = a.getDrawable(R.styleable.VectorTextView_vectorDrawableStart);
                drawableEndCompat = a.getDrawable(R.styleable.VectorTextView_vectorDrawableEnd);
                drawableBottomCompat = a.getDrawable(R.styleable.VectorTextView_vectorDrawableBottom);
                drawableTopCompat = a.getDrawable(R.styleable.VectorTextView_vectorDrawableTop);
            } else {
                // -1 marks an attribute that is not set; it is mapped to a null drawable below
                // instead of a failed lookup.
                int drawableStart = a.getResourceId(R.styleable.VectorTextView_vectorDrawableStart, -1);
                int drawableEnd = a.getResourceId(R.styleable.VectorTextView_vectorDrawableEnd, -1);
                int drawableBottom = a.getResourceId(R.styleable.VectorTextView_vectorDrawableBottom, -1);
                int drawableTop = a.getResourceId(R.styleable.VectorTextView_vectorDrawableTop, -1);
                drawableStartCompat = (drawableStart != -1) ? AppCompatResources.getDrawable(context, drawableStart) : null;
                drawableEndCompat = (drawableEnd != -1) ? AppCompatResources.getDrawable(context, drawableEnd) : null;
                drawableBottomCompat = (drawableBottom != -1) ? AppCompatResources.getDrawable(context, drawableBottom) : null;
                drawableTopCompat = (drawableTop != -1) ? AppCompatResources.getDrawable(context, drawableTop) : null;
            }

            // Replaces all four compound drawables in start, top, end, bottom order, so any side
            // without a vector attribute ends up empty; start and end follow layout direction.
            TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(this, drawableStartCompat, drawableTopCompat, drawableEndCompat, drawableBottomCompat);

            // Returns the TypedArray for reuse; it must come after every value has been read.
            a.recycle();
        }
    }
}
