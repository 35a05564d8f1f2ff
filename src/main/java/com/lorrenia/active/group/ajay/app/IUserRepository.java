package com.lorrenia.active.group.ajay.app;

/**
 * Where submitted groups are stored.
 */
public interface IUserRepository {
    void doesGroupLinkExist(String groupLink, FirestoreUserModel firestoreUserModel);

    void addNewGroup(FirestoreUserModel firestoreUserModel);
}
