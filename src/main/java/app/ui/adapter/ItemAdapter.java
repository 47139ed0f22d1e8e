/*
 * A RecyclerView adapter that inflates one layout for every row and hands each item, plus an
 * optional presenter, to the row's data binding through variable ids 14 and 34. The item list is
 * stored without copying. addItems and clearItems change it in place and send matching range
 * notifications.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.callback.ItemClickCallback;
import app.ui.model.BaseModel;

import java.util.List;

public class ItemAdapter<T extends BaseModel> extends RecyclerView.Adapter<ItemAdapter.ItemViewHolder> {

    public ItemClickCallback presenter;
    public int layoutId;
    private final List<T> items;

    public ItemAdapter(int layoutId, List<T> items, ItemClickCallback presenter) {
        // The list is kept by reference, so changes made to it elsewhere bypass the notifications
        // sent here.
        this.items = items;
        this.presenter = presenter;
        this.layoutId = layoutId;
    }

    public void addItems(List<T> items) {
        if (items == null || items.isEmpty()) {
            return;
        }
        // Example: with 5 items, adding 3 inserts at positions 5 to 7 and notifies the range (5,
        // 3).
        int lastPos = getItems().size();
        getItems().addAll(items);
        notifyItemRangeInserted(lastPos, items.size());
    }

    public List<T> getItems() {
        return items;
    }

    public void clearItems() {
        if (items == null) {
            return;
        }
        // The size is read before clear so the removal notification covers every former row.
        int itemsSize = getItems().size();
        getItems().clear();
        notifyItemRangeRemoved(0, itemsSize);
    }

    @NonNull
    @Override
    public ItemAdapter.ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new ItemAdapter.ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemAdapter.ItemViewHolder holder, int position) {
        // Ids 14 and 34 must match variables declared in the row layout; the binding ignores ids
        // it does not declare.
        holder.binding.setVariable(14, items.get(position));
        if (presenter != null)
            holder.binding.setVariable(34, presenter);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        ViewDataBinding binding;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // The binding is created once per holder and reused each time the holder is rebound.
            binding = DataBindingUtil.bind(itemView);
        }
    }

}
