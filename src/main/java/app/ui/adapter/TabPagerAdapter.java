/*
 * A pager adapter over two parallel lists filled by addFragment: one of fragments and one of tab
 * titles. A position indexes both lists, and count and lookup come straight from them.
 */
package app.ui.adapter;

import android.database.DataSetObserver;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.ui.fragment.AppFragment;

import java.util.ArrayList;
import java.util.List;

public class TabPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * The fragment and its title share an index; addFragment is the only writer and appends to
     * both lists together.
     */
    private final List<AppFragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public TabPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    /**
     * No change notification is sent here, so fragments should be added before the pager reads the
     * adapter.
     */
    public void addFragment(AppFragment fragment, String tabTitle) {
        fragments.add(fragment);
        titles.add(tabTitle);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public void unregisterDataSetObserver(@Nullable DataSetObserver observer) {
        // A null observer is ignored rather than passed to the superclass.
        if (observer != null) {
            super.unregisterDataSetObserver(observer);
        }
    }

    @NonNull
    @Override
    public AppFragment getItem(int i) {
        return fragments.get(i);
    }
}
