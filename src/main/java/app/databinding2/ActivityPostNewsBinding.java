/*
 * Connects a news-posting form to a ModelNews in both directions and wires its submit button to
 * the activity. executeBindings fills the title, image-URL and body fields from the news item. On
 * a full pass it also attaches inverse listeners, which copy each edit back into the held news
 * item, and the submit click listener. Since nothing is observed, the fields are refreshed only
 * when setNews or invalidateAll marks them dirty.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.listener.click.ClickListener;
import com.mobtown.circleboss.R;
import com.zentania.dt11.app.activities.PostNewsActivity;
import com.zentania.dt11.app.models.ModelNews;

/**
 * Binds activity_post_news to a ModelNews (variable 23): title, image URL and body are edited in
 * both directions. The submit button calls the activity's (variable 27) submitNews.
 */
public class ActivityPostNewsBinding extends PostNewsBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six slots: 0 is the root, 1 to 4 are the three fields and the submit button, and 5 is
        // the toolbar include. No view is reached by id alone, so sViewsWithIds is null.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"layout_toolbar_default"}, new int[]{5}, new int[]{R.layout.layout_toolbar_default});
        sViewsWithIds = null;
    }

    private final ToolbarBinding toolbarBinding;
    private final LinearLayout rootLayout;
    private final EditText editTitle;
    private final EditText editImage;
    private final EditText editBody;
    private final Button buttonSubmit;
    /**
     * One listener with source id 1 is created in the constructor and attached to the submit
     * button on a full pass.
     */
    private final View.OnClickListener submitClickListener;
    /**
     * Bits: 0x1 news, 0x2 activity, 0x4 everything.
     */
    private long mDirtyFlags = -1L;

    /**
     * Each inverse listener writes one field's current text into the held news item and does
     * nothing when none is set.
     */
    private final InverseBindingListener titleListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            ModelNews news = mNews;
            if (news != null) {
                news.setTitle(TextViewBindingAdapter.getTextString(editTitle));
            }
        }
    };
    private final InverseBindingListener imageListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            ModelNews news = mNews;
            if (news != null) {
                news.setImage(TextViewBindingAdapter.getTextString(editImage));
            }
        }
    };
    private final InverseBindingListener bodyListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            ModelNews news = mNews;
            if (news != null) {
                news.setBody(TextViewBindingAdapter.getTextString(editBody));
            }
        }
    };

    public ActivityPostNewsBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private ActivityPostNewsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no slot is observed, so onFieldChange never has work to do.
        super(bindingComponent, root, 0);
        this.toolbarBinding = (ToolbarBinding)bindings[5];
        // Registering the toolbar as a contained binding makes it rebind along with this binding.
        this.setContainedBinding(this.toolbarBinding);
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.editTitle = (EditText)bindings[1];
        this.editTitle.setTag(null);
        this.editImage = (EditText)bindings[2];
        this.editImage.setTag(null);
        this.editBody = (EditText)bindings[3];
        this.editBody.setTag(null);
        this.buttonSubmit = (Button)bindings[4];
        this.buttonSubmit.setTag(null);
        // Links the root view back to this binding.
        this.setRootTag(root);
        this.submitClickListener = new ClickListener(this, 1);
        // Forces the first full pass, which fills the fields and attaches the listeners.
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Ids 23 and 27 are the generated ids for news and activity; any other id returns false.
        if (23 == variableId) {
            this.setNews((ModelNews)value);
        } else if (27 == variableId) {
            this.setActivity((PostNewsActivity)value);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setNews(ModelNews news) {
        this.mNews = news;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setActivity(PostNewsActivity activity) {
        // No view depends on the activity: bit 0x2 meets neither mask in executeBindings, and
        // onClick reads mActivity at click time.
        this.mActivity = activity;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter that runs during the
            // pass marks bits for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ModelNews news = this.mNews;
        // Mask 5 is the news bit plus the full-pass bit. With null news, all three fields are
        // cleared.
        if ((dirtyFlags & 5L) != 0L) {
            String title = null;
            String image = null;
            String body = null;
            if (news != null) {
                title = news.getTitle();
                image = news.getImage();
                body = news.getBody();
            }
            TextViewBindingAdapter.setText(this.editTitle, title);
            TextViewBindingAdapter.setText(this.editImage, image);
            TextViewBindingAdapter.setText(this.editBody, body);
        }
        // On the first pass the fields are filled above before the watchers are attached, so
        // filling them does not write back into the news item.
        if ((dirtyFlags & 4L) != 0L) {
            this.toolbarBinding.setTitle(getRoot().getResources().getString(R.string.act_post_news));
            TextViewBindingAdapter.setTextWatcher(this.editTitle, null, null, null, this.titleListener);
            TextViewBindingAdapter.setTextWatcher(this.editImage, null, null, null, this.imageListener);
            TextViewBindingAdapter.setTextWatcher(this.editBody, null, null, null, this.bodyListener);
            this.buttonSubmit.setOnClickListener(this.submitClickListener);
        }
        // Binds the toolbar now, so the title set above shows in this pass.
        executeBindingsOn(this.toolbarBinding);
    }

    @Override
    public final void onClick(int sourceId, View view) {
        PostNewsActivity activity = this.mActivity;
        // Only source id 1 is wired, and a click before an activity is set does nothing.
        if (sourceId == 1 && activity != null) {
            activity.submitNews();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending here too.
        return this.toolbarBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 alone meets both masks, 5 and 4, so a full pass reruns every block.
            this.mDirtyFlags = 4L;
        }
        this.toolbarBinding.invalidateAll();
        this.requestRebind();
    }
}
