/*
 * Declares the preview fragment's binding: the ad container, the web view and the progress bar,
 * set once in the constructor, plus a game that the subclass stores. Both inflate methods go
 * through inflateInternal for fragment_preview. The shorter one supplies the default binding
 * component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mobtown.circleboss.R;
import com.zentania.dt11.app.models.ModelGame;
import com.zentania.dt11.app.utils.LollipopFixedWebView;

/**
 * The views and game of the match preview layout (fragment_preview) that MatchDetailFragment reads;
 * FragmentPreviewBinding binds them.
 */
public abstract class MatchDetailFragmentBinding extends ViewDataBinding {

    public final LinearLayout adContainer;
    public final LollipopFixedWebView myWebView;
    public final ProgressBar progressBar;
    /**
     * Unlike the other bindings' fields this one has no m prefix. Subclasses write it and getGame
     * returns it, null until set.
     */
    protected ModelGame game;

    protected MatchDetailFragmentBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout adContainer, LollipopFixedWebView myWebView, ProgressBar progressBar) {
        super(bindingComponent, root, localFieldCount);
        this.adContainer = adContainer;
        this.myWebView = myWebView;
        this.progressBar = progressBar;
    }

    public abstract void setGame(ModelGame game);

    public ModelGame getGame() {
        return game;
    }

    public static MatchDetailFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Forwards the default component to the deprecated overload, which does the inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MatchDetailFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast requires the binding registered for fragment_preview to extend this class.
        return (MatchDetailFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_preview, root, attachToRoot, bindingComponent);
    }
}
