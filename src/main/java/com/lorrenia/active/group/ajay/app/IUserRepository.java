package com.lorrenia.active.group.ajay.app;

/**
 * Where submitted groups are stored.
 */
public interface IUserRepository {
    void doesUserEmailExist(String groupLinks, FirestoreUserModel firestoreUserModel);

    void addNewRegisteredUser(FirestoreUserModel firestoreUserModel);
}
