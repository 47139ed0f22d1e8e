package app.ui.util;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

/**
 * Short messages to the user as toasts, optionally in a colour.
 */
public class MessageHelper {

    private final Context context;
    private int duration = Toast.LENGTH_SHORT;
    /**
     * 0 means no colour, and showInColor then shows plain text.
     */
    private int colorRes;

    public MessageHelper(Context context) {
        this.context = context;
    }

    /**
     * Toast.LENGTH_SHORT or LENGTH_LONG; applies to every later message from this helper.
     */
    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * Colour resource for the text of showInColor.
     */
    public void setColor(int colorRes) {
        this.colorRes = colorRes;
    }

    public void show(String message) {
        Toast.makeText(context, message, duration).show();
    }

    public void showToast(String message) {
        show(message);
    }

    /**
     * Shows the message in the colour set with setColor.
     */
    public void showInColor(String message) {
        SpannableString text = new SpannableString(message);
        if (colorRes != 0) {
            // A colour resource id, resolved here against this context; the span covers the whole
            // message.
            text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, colorRes)), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        Toast.makeText(context, text, duration).show();
    }
}
