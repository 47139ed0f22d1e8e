/*
 * Holds one home ad as mapped from a Firestore document by toObjects: id, image, ad URL, active
 * flag and priority. The isAdmin flag is marked @Exclude on both field and getter, so Firestore
 * neither reads nor writes it and it stays local to the object. The class is Serializable, so
 * instances can be passed in Android intents and bundles. Among the setters, only setImage calls
 * the inherited notifyPropertyChanged.
 */
package com.zentania.dt11.app.models;

import com.google.firebase.firestore.Exclude;
import com.google.gson.annotations.SerializedName;

import app.ui.model.BaseModel;

import java.io.Serializable;

public class HomeAd extends BaseModel implements Serializable {
    private String id;
    private String image;
    private String adUrl;
    private boolean active;
    /**
     * The Gson name matches the field name; it affects only Gson, not Firestore mapping.
     */
    @SerializedName("priority")
    private int priority;

    @Exclude
    private boolean isAdmin;

    public String getAdUrl() {
        return adUrl;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public int getPriority() {
        return priority;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setAdUrl(String adUrl) {
        this.adUrl = adUrl;
    }

    @Exclude
    public boolean isAdmin() {
        return isAdmin;
    }

    public void setAdmin(boolean admin) {
        isAdmin = admin;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
        // Only this setter notifies observers, so changes made through the other setters are not
        // announced.
        notifyPropertyChanged(13);
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }
}
