/*
 * Reuses GroupsFragment's loading, waiting dialog and listing, and changes only the read: groups
 * are sorted on their time field, largest first, so the group stored last is shown at the top.
 */
package com.lorrenia.active.group.ajay.app;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;

/**
 * AllGroup's "Notification" page: the stored groups, newest first by the time UserImpl stored.
 */
public class NotificationFragment extends GroupsFragment {

    public NotificationFragment(Context context, AppCompatActivity appCompatActivity) {
        super(context, appCompatActivity);
    }

    public NotificationFragment() {
    }

    @Override
    protected Query query(FirebaseFirestore db)
    {
        return db.collection("groups").orderBy("time", Query.Direction.DESCENDING);
    }
}
