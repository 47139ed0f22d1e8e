package com.zentania.dt11.defaultClasses.beansDefault;

import com.zentania.dt11.defaultClasses.fragmentsBase.FragmentNames;

import app.ui.model.BaseModel;

/**
 * A row of the drawer menu: its icon (drawable resource), its label and the screen it opens.
 */
public class BeanNavigationItems extends BaseModel {

    /**
     * A drawable resource id, not a loaded drawable.
     */
    private final int icon;
    private final String title;
    /**
     * For FragmentShare and FragmentRate the row opens no fragment, because getFragment returns
     * null for them.
     */
    private final FragmentNames fragmentNames;

    public BeanNavigationItems(int icon, String title, FragmentNames fragmentNames) {
        this.icon = icon;
        this.title = title;
        this.fragmentNames = fragmentNames;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public FragmentNames getFragmentNames() {
        return fragmentNames;
    }
}
