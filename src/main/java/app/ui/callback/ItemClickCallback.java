package app.ui.callback;

import android.view.View;

/**
 * Click callback for list rows and dialogs: the clicked view and the item it shows (null when the
 * click carries no item).
 */
public interface ItemClickCallback<T> {

    /**
     * Implementations must handle a null item.
     */
    void onItemClick(View view, T item);
}
