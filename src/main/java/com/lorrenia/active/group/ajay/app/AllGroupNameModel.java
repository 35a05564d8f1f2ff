package com.lorrenia.active.group.ajay.app;

/**
 * A stored group as the lists read it back; Firestore's toObject fills it through the setters of
 * the fields that AddGroup stores.
 */
public class AllGroupNameModel extends FirestoreUserModel {

    public AllGroupNameModel() {
    }
}
