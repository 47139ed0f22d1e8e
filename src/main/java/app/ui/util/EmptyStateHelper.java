package app.ui.util;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mobtown.circleboss.R;

/**
 * Drives a screen's included layout_nothing_to_display, found under the given root view: loading
 * (progress only), empty (image, title and message) or hidden.
 */
public class EmptyStateHelper {

    /**
     * Loading shows only the progress bar, empty only image, title and message; neither hides the
     * whole included layout. root must contain pbLoading.
     */
    private static void setState(View root, boolean loading, boolean empty) {
        View progress = root.findViewById(R.id.pbLoading);
        // The progress bar's parent is the included layout itself.
        ((View) progress.getParent()).setVisibility(loading || empty ? View.VISIBLE : View.GONE);
        progress.setVisibility(loading ? View.VISIBLE : View.GONE);
        int emptyVisibility = empty ? View.VISIBLE : View.GONE;
        root.findViewById(R.id.ivNothing).setVisibility(emptyVisibility);
        root.findViewById(R.id.tvTitleNothing).setVisibility(emptyVisibility);
        root.findViewById(R.id.tvMessageNothing).setVisibility(emptyVisibility);
    }

    public static void showLoadingView(View root) {
        setState(root, true, false);
    }

    /**
     * Shows the empty state with the texts and image it already holds.
     */
    public static void showEmptyView(View root) {
        setState(root, false, true);
    }

    public static void hideView(View root) {
        setState(root, false, false);
    }

    /**
     * imageRes must be a drawable resource id; texts and image are set before the state is shown.
     */
    public static void show(View root, String title, String message, int imageRes) {
        ((TextView) root.findViewById(R.id.tvTitleNothing)).setText(title);
        ((TextView) root.findViewById(R.id.tvMessageNothing)).setText(message);
        ((ImageView) root.findViewById(R.id.ivNothing)).setImageResource(imageRes);
        showEmptyView(root);
    }

    public static void hide(View root) {
        hideView(root);
    }

    public static void show(Activity activity) {
        // findViewById returns the first match, so the activity's layout should include exactly
        // one of these views.
        showEmptyView(activity.findViewById(android.R.id.content));
    }

    public static void hide(Activity activity) {
        hideView(activity.findViewById(android.R.id.content));
    }
}
