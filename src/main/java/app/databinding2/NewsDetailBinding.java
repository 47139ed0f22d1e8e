/*
 * Declares the news detail binding: two views fixed at construction, and news and activity values
 * that subclass setters store and the getters return. The inflate methods create the binding
 * registered for activity_news_detail using the default component. The one-argument version passes
 * no parent.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mobtown.circleboss.R;
import com.zentania.dt11.app.activities.NewsDetailActivity;
import com.zentania.dt11.app.models.ModelNews;
import com.zentania.dt11.app.utils.LollipopFixedWebView;

/**
 * The news detail screen as NewsDetailActivity sees it: the ad container, the body's web view and
 * the news and activity variables.
 */
public abstract class NewsDetailBinding extends ViewDataBinding {

    public final LinearLayout adContainer;
    public final LollipopFixedWebView myWebView;

    /**
     * Written only by subclasses, so getNews returns null until a setter stores a value.
     */
    protected ModelNews mNews;
    protected NewsDetailActivity mActivity;

    protected NewsDetailBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout adContainer, LollipopFixedWebView myWebView) {
        super(bindingComponent, root, localFieldCount);
        this.adContainer = adContainer;
        this.myWebView = myWebView;
    }

    public abstract void setNews(ModelNews news);

    public ModelNews getNews() {
        return mNews;
    }

    public abstract void setActivity(NewsDetailActivity activity);

    public NewsDetailActivity getActivity() {
        return mActivity;
    }

    public static NewsDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The cast holds only if the registered binding for activity_news_detail extends this
        // class.
        return (NewsDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_news_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static NewsDetailBinding inflate(LayoutInflater inflater) {
        // No parent and no attach, so the caller attaches the returned root.
        return inflate(inflater, null, false);
    }
}
