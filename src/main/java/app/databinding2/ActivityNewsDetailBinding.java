/*
 * Connects a news-detail screen's views to a news item and its activity. The setters mark dirty
 * bits and ask for a rebind; executeBindings then refreshes the image and texts, the admin panel's
 * visibility, and, on a full pass only, the toolbar title and the five click listeners. Clicks go
 * through ClickListener into onClick, which calls the activity held at that moment. The web view
 * and ad container are handed to the superclass but are not bound here.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.listener.click.ClickListener;
import app.ui.util.ImageBindingAdapter;
import com.mobtown.circleboss.R;
import com.zentania.dt11.app.activities.NewsDetailActivity;
import com.zentania.dt11.app.models.ModelNews;
import com.zentania.dt11.app.utils.LollipopFixedWebView;

/**
 * Binds activity_news_detail to a ModelNews (variable 23): its image, title and time. The share
 * texts and, for an admin, the edit and delete buttons call the activity (variable 27).
 */
public class ActivityNewsDetailBinding extends NewsDetailBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Thirteen slots: 0 is the root, 1 to 9 are the views with expressions, 10 is the toolbar
        // include, and 11 and 12 are the web view and ad container, reached only by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, new String[]{"layout_toolbar_default"}, new int[]{10}, new int[]{R.layout.layout_toolbar_default});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.myWebView, 11);
        sViewsWithIds.put(R.id.adContainer, 12);
    }

    /**
     * The toolbar is a child binding, so it is invalidated and checked for pending work together
     * with this one.
     */
    private final ToolbarBinding toolbarBinding;
    private final LinearLayout rootLayout;
    private final ImageView imageNews;
    private final TextView textTitle;
    private final TextView textTime;
    private final LinearLayout layoutAdmin;
    private final Button buttonEdit;
    private final Button buttonDelete;
    private final TextView textShare;
    private final TextView textWhatsapp;
    private final TextView textFacebook;
    /**
     * Five listeners, one per source id, are created once and attached only on a full pass.
     */
    private final View.OnClickListener clickListener1;
    private final View.OnClickListener clickListener2;
    private final View.OnClickListener clickListener3;
    private final View.OnClickListener clickListener4;
    private final View.OnClickListener clickListener5;
    /**
     * Bits: 0x1 news, 0x2 activity, 0x4 everything.
     */
    private long mDirtyFlags = -1L;

    public ActivityNewsDetailBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, sIncludes, sViewsWithIds));
    }

    private ActivityNewsDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no slot is observed, so changes inside a news object are not shown again
        // until setNews is called.
        super(bindingComponent, root, 0, (LinearLayout)bindings[12], (LollipopFixedWebView)bindings[11]);
        this.toolbarBinding = (ToolbarBinding)bindings[10];
        // Registering the toolbar as a contained binding makes it rebind along with this binding.
        this.setContainedBinding(this.toolbarBinding);
        this.rootLayout = (LinearLayout)bindings[0];
        // Clears the tag that mapBindings used to find this view.
        this.rootLayout.setTag(null);
        this.imageNews = (ImageView)bindings[1];
        this.imageNews.setTag(null);
        this.textTitle = (TextView)bindings[2];
        this.textTitle.setTag(null);
        this.textTime = (TextView)bindings[3];
        this.textTime.setTag(null);
        this.layoutAdmin = (LinearLayout)bindings[4];
        this.layoutAdmin.setTag(null);
        this.buttonEdit = (Button)bindings[5];
        this.buttonEdit.setTag(null);
        this.buttonDelete = (Button)bindings[6];
        this.buttonDelete.setTag(null);
        this.textShare = (TextView)bindings[7];
        this.textShare.setTag(null);
        this.textWhatsapp = (TextView)bindings[8];
        this.textWhatsapp.setTag(null);
        this.textFacebook = (TextView)bindings[9];
        this.textFacebook.setTag(null);
        // Links the root view back to this binding.
        this.setRootTag(root);
        // Source ids: 1 edit, 2 delete, 3 share, 4 WhatsApp, 5 Facebook.
        this.clickListener1 = new ClickListener(this, 1);
        this.clickListener2 = new ClickListener(this, 2);
        this.clickListener3 = new ClickListener(this, 3);
        this.clickListener4 = new ClickListener(this, 4);
        this.clickListener5 = new ClickListener(this, 5);
        // Forces the first full pass, which fills the views and attaches the listeners.
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Ids 23 and 27 are the generated ids for news and activity; any other id returns false.
        if (23 == variableId) {
            this.setNews((ModelNews)value);
        } else if (27 == variableId) {
            this.setActivity((NewsDetailActivity)value);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setNews(ModelNews news) {
        // The news object is stored without observing it, so later edits to its fields do not
        // trigger a rebind.
        this.mNews = news;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setActivity(NewsDetailActivity activity) {
        this.mActivity = activity;
        // Bit 0x2 drives only the admin-panel visibility; the click handlers read mActivity when
        // clicked, so they need no rebind.
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slots are observed, so there are never field changes to handle.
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
        NewsDetailActivity activity = this.mActivity;
        // Mask 5 is the news bit plus the full-pass bit. With null news, the image shows the news
        // placeholder and the title and time are cleared.
        if ((dirtyFlags & 5L) != 0L) {
            String image = null;
            String title = null;
            String time = null;
            if (news != null) {
                image = news.getImage();
                title = news.getTitle();
                time = news.getTimePosted();
            }
            ImageBindingAdapter.loadImage(this.imageNews, image, getDrawableFromResource(this.imageNews, R.drawable.ic_placeholder_news), null);
            TextViewBindingAdapter.setText(this.textTitle, title);
            TextViewBindingAdapter.setText(this.textTime, time);
        }
        // Mask 6 is the activity bit plus the full-pass bit. A null activity hides the admin
        // panel.
        if ((dirtyFlags & 6L) != 0L) {
            // Edit and delete are for admins only.
            ImageBindingAdapter.setVisible(this.layoutAdmin, activity != null && activity.isAdmin());
        }
        // The title comes from a fixed string resource and the listeners never change, so this
        // block runs only on a full pass.
        if ((dirtyFlags & 4L) != 0L) {
            this.toolbarBinding.setTitle(getRoot().getResources().getString(R.string.act_news));
            this.buttonEdit.setOnClickListener(this.clickListener1);
            this.buttonDelete.setOnClickListener(this.clickListener2);
            this.textShare.setOnClickListener(this.clickListener3);
            this.textWhatsapp.setOnClickListener(this.clickListener4);
            this.textFacebook.setOnClickListener(this.clickListener5);
        }
        // Binds the toolbar now, so the title set above shows in this same pass.
        executeBindingsOn(this.toolbarBinding);
    }

    @Override
    public final void onClick(int sourceId, View view) {
        NewsDetailActivity activity = this.mActivity;
        // Clicks before an activity is set are ignored.
        if (activity == null) {
            return;
        }
        // Ids 1 to 5 match the listeners built in the constructor; any other id does nothing.
        switch (sourceId) {
            case 1:
                activity.editNews();
                break;
            case 2:
                activity.deleteNews();
                break;
            case 3:
                activity.shareOther();
                break;
            case 4:
                activity.shareWhatsapp();
                break;
            case 5:
                activity.shareFacebook();
                break;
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
            // Setting only bit 0x4 is enough, because it meets masks 5, 6 and 4, so every block
            // reruns.
            this.mDirtyFlags = 4L;
        }
        this.toolbarBinding.invalidateAll();
        this.requestRebind();
    }
}
