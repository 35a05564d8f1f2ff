/*
 * Holds a group's name, link and category as bean properties. When a stored document is read back,
 * toObject finds each setter by lowering the letter after "set", so setGroupName fills groupName;
 * renaming a setter silently drops that field.
 */
package com.lorrenia.active.group.ajay.app;

/**
 * The group that AddGroup's form hands to UserImpl.
 */
public class FirestoreUserModel {
    private String groupName;
    private String groupLink;
    private String groupCategory;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupLink() {
        return groupLink;
    }

    public void setGroupLink(String groupLink) {
        this.groupLink = groupLink;
    }

    public String getGroupCategory() {
        return groupCategory;
    }

    public void setGroupCategory(String groupCategory) {
        this.groupCategory = groupCategory;
    }
}
