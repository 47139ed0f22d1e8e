package com.zentania.dt11.defaultClasses.beansDefault;

import app.ui.model.BaseModel;

/**
 * An ad of the drawer, from the settings' ad_image, ad_name and ad_url at one index.
 */
public class ModelAdDrawer extends BaseModel {

    private final String imageUrl;
    private final String name;
    private final String actionUrl;

    /**
     * All three arguments are Strings in the order image, name, action URL, so a swapped pair
     * still compiles.
     */
    public ModelAdDrawer(String imageUrl, String name, String actionUrl) {
        this.imageUrl = imageUrl;
        this.name = name;
        this.actionUrl = actionUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public String getActionUrl() {
        return actionUrl;
    }
}
