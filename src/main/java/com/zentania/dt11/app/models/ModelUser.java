/*
 * Plain user record mapped to and from Firestore through a no-argument constructor and
 * getter/setter pairs. It holds profile fields, a blocked flag, and the period strings today,
 * thisWeek and thisMonth, next to matching ad-click counters. The subscription end is kept as a
 * string. getSubscriptionEndDateLong parses that string into a long. It is marked @Exclude, so it
 * is not written back as an extra document field.
 */
package com.zentania.dt11.app.models;

import android.text.TextUtils;

import com.google.firebase.firestore.Exclude;

public class ModelUser {

    /**
     * All strings; each stays null when the source document lacks that field.
     */
    private String name, email, profilePic, uid, today, thisWeek, thisMonth, subscriptionEndDate, number;
    private boolean blocked;
    /**
     * Default to 0 when the document has no value for them.
     */
    private int adClickToday, adClickThisWeek,adClickThisMonth;

    /**
     * Firestore's object mapping needs a public no-argument constructor to build instances.
     */
    public ModelUser() { }

    public String getName() {
        return name;
    }

    public int getAdClickThisMonth() {
        return adClickThisMonth;
    }

    public int getAdClickThisWeek() {
        return adClickThisWeek;
    }

    public int getAdClickToday() {
        return adClickToday;
    }

    public void setAdClickThisMonth(int adClickThisMonth) {
        this.adClickThisMonth = adClickThisMonth;
    }

    public void setAdClickThisWeek(int adClickThisWeek) {
        this.adClickThisWeek = adClickThisWeek;
    }

    public void setAdClickToday(int adClickToday) {
        this.adClickToday = adClickToday;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public void setProfilePic(String profilePic) {
        this.profilePic = profilePic;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getToday() {
        return today;
    }

    public void setToday(String today) {
        this.today = today;
    }

    public String getThisWeek() {
        return thisWeek;
    }

    public void setThisWeek(String thisWeek) {
        this.thisWeek = thisWeek;
    }

    public String getSubscriptionEndDate() {
        return subscriptionEndDate;
    }

    public void setSubscriptionEndDate(String subscriptionEndDate) {
        this.subscriptionEndDate = subscriptionEndDate;
    }

    /**
     * Excluded so the derived long is not stored next to the string it comes from.
     */
    @Exclude
    public long getSubscriptionEndDateLong() {
        // A null or empty string yields 0L instead of a parse error.
        if (TextUtils.isEmpty(subscriptionEndDate)) return 0L;
        // For example, "12345" becomes 12345L; a non-numeric value makes Long.parseLong throw
        // NumberFormatException.
        return Long.parseLong(subscriptionEndDate);
    }

    public String getThisMonth() {
        return thisMonth;
    }

    public void setThisMonth(String thisMonth) {
        this.thisMonth = thisMonth;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public boolean isBlocked() {
        return blocked;
    }

    public void setBlocked(boolean blocked) {
        this.blocked = blocked;
    }
}
