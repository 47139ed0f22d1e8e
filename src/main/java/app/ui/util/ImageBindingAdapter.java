package app.ui.util;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;

/**
 * Binding adapters: images loaded from a URL and visibility from a boolean.
 */
public class ImageBindingAdapter {

    /**
     * The placeholder shows while loading and when the URL is null; the error drawable when
     * loading fails.
     */
    @BindingAdapter(value = {"imageUrl", "placeholder", "error"}, requireAll = false)
    public static void loadImage(ImageView view, String url, Drawable placeholder, Drawable error) {
        // Glide.with(view) ties the request to the view's lifecycle, and into(view) cancels an
        // earlier load on a reused view.
        Glide.with(view).load(url).placeholder(placeholder).error(error).into(view);
    }

    @BindingAdapter("visible")
    public static void setVisible(View view, boolean visible) {
        // False gives GONE, not INVISIBLE, so the view also gives up its space.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void bindVisibility(View view, boolean visible) {
        setVisible(view, visible);
    }
}
