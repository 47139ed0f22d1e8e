/*
 * Declares the post news binding, which exposes no views, only news and activity values that
 * subclass setters store and getters return. Inflation creates the binding registered for
 * activity_post_news with the default component, and the one-argument form passes no parent.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mobtown.circleboss.R;
import com.zentania.dt11.app.activities.PostNewsActivity;
import com.zentania.dt11.app.models.ModelNews;

/**
 * The post news screen as PostNewsActivity sees it: the news and activity variables.
 */
public abstract class PostNewsBinding extends ViewDataBinding {

    protected ModelNews mNews;
    protected PostNewsActivity mActivity;

    /**
     * Takes no view arguments, since this layout publishes no views.
     */
    protected PostNewsBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setNews(ModelNews news);

    public ModelNews getNews() {
        return mNews;
    }

    public abstract void setActivity(PostNewsActivity activity);

    public PostNewsActivity getActivity() {
        return mActivity;
    }

    public static PostNewsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The cast needs the activity_post_news binding to extend this class.
        return (PostNewsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_post_news, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PostNewsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
