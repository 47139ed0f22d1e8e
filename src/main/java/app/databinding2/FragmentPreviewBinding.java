/*
 * Binds the match preview layout onto MatchDetailFragmentBinding, handing the web view, progress
 * bar and ad container to its constructor. The only variable is the game, set through id 8 and
 * stored in the inherited field; a binding pass changes no view and only resets the flags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mobtown.circleboss.R;
import com.zentania.dt11.app.models.ModelGame;
import com.zentania.dt11.app.utils.LollipopFixedWebView;

/**
 * Binds the match preview layout. The game is only held for the fragment, which writes its
 * details into the web view itself; no view is bound to it.
 */
public class FragmentPreviewBinding extends MatchDetailFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;

    public FragmentPreviewBinding(DataBindingComponent bindingComponent, View view) {
        // Four slots: the root at 0 and the web view, progress bar and ad container at 1 to 3.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private FragmentPreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the superclass in its parameter order: ad container (3), web view (1),
        // progress bar (2).
        super(bindingComponent, root, 0, (LinearLayout)bindings[3], (LollipopFixedWebView)bindings[1], (ProgressBar)bindings[2]);
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Id 8 is the game; any other id returns false, so the caller knows it was not handled.
        if (8 == variableId) {
            this.setGame((ModelGame)value);
            return true;
        }
        return false;
    }

    @Override
    public void setGame(ModelGame game) {
        this.game = game;
        synchronized(this) {
            // Bit 0x1 marks the game as changed; executeBindings does not test it, so the bit only
            // makes hasPendingBindings report true until the next pass.
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A nonzero value makes hasPendingBindings true until executeBindings clears it.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.myWebView, 1);
        sViewsWithIds.put(R.id.progressBar, 2);
        sViewsWithIds.put(R.id.adContainer, 3);
    }
}
