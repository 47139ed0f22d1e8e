/** Stand-in for SparkButton: a checkable image button, without the animation, that reports each tap to its SparkEventListener. */
package com.varunest.sparkbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SparkButton extends ImageView {

    private boolean checked;
    private SparkEventListener listener;

    public SparkButton(Context context) {
        this(context, null);
    }

    public SparkButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        setActivated(checked);
    }

    public void setEventListener(SparkEventListener listener) {
        this.listener = listener;
    }

    /** A tap toggles the state and reports onEvent; there is no animation, so no animation events. */
    @Override
    public boolean performClick() {
        setChecked(!checked);
        if (listener != null) listener.onEvent(this, checked);
        return super.performClick();
    }
}
