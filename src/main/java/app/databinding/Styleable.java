package app.databinding;

import com.mobtown.circleboss.R;

/**
 * Attribute sets read by the app's own views.
 */
public final class Styleable {

    /**
     * VectorTextView's attributes, indexed 0 bottom, 1 end, 2 start, 3 top (see res/values/attrs.xml).
     */
    public static final int[] VectorTextView = R.styleable.VectorTextView;

    private Styleable() {
    }
}
