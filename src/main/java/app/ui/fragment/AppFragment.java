package app.ui.fragment;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import app.ui.base.ToolbarActivity;

/**
 * Base of the app's fragments: access to the host ToolbarActivity and its toolbar and toasts, and
 * the setup hooks that each fragment calls itself where it needs them.
 */
public class AppFragment extends Fragment {

    public ToolbarActivity getToolbarActivity() {
        // Call only while attached: getActivity is null once detached, and a host that is not a
        // ToolbarActivity throws ClassCastException.
        return (ToolbarActivity) getActivity();
    }

    public void setToolbarTitle(int resId) {
        getToolbarActivity().setToolbarTitle(resId);
    }

    public void showToast(String message) {
        getToolbarActivity().showToast(message);
    }

    public boolean isTextEmpty(String str) {
        // True for null as well as for an empty string.
        return TextUtils.isEmpty(str);
    }

    public void setupViews() {
    }

    public void setupContent() {
    }

    public void loadContent() {
    }
}
