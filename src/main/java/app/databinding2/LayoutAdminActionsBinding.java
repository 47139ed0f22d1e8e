package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.mobtown.circleboss.R;

/**
 * View binding of layout_admin_actions, a plain layout (no data binding) with the admin's edit and
 * delete buttons, included in activity_match_detail as "actions".
 */
public final class LayoutAdminActionsBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final Button btnDelete;
    public final Button btnEdit;

    private LayoutAdminActionsBinding(LinearLayout rootView, Button btnDelete, Button btnEdit) {
        this.rootView = rootView;
        this.btnDelete = btnDelete;
        this.btnEdit = btnEdit;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * rootView must be the LinearLayout root of layout_admin_actions, or the cast throws. Nothing
     * checks the lookups, so a missing id leaves its button null.
     */
    public static LayoutAdminActionsBinding bind(View rootView) {
        return new LayoutAdminActionsBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.btnDelete),
                rootView.findViewById(R.id.btnEdit));
    }
}
