/*
 * Stores user-submitted groups in the Firestore "groups" collection and turns away a link that is
 * already stored. doesGroupLinkExist queries for documents with the same groupLink and calls
 * addNewGroup only when that query succeeds and returns none. addNewGroup writes a new document
 * with the name, link, category and a device timestamp. Each call shows the shared waiting dialog
 * while its request runs and dismisses it in each of its callbacks, then reports the result with a
 * toast.
 */
package com.lorrenia.active.group.ajay.app;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.HashMap;
import java.util.Map;

public class UserImpl implements IUserRepository {
    private FirebaseFirestore db;
    private Context context;
    private Watting mWaitting;
    private CustomApplication customApplication;

    public UserImpl(Context context) {
        this.context = context;
        customApplication = CustomApplication.getInstance();
        // One dialog instance serves both calls, so a check followed by an add shows it twice in a
        // row.
        mWaitting = new Watting(context);
        db = FirebaseFirestore.getInstance();
    }

    //check whether the group link is already stored, otherwise add the group
    @Override
    public void doesGroupLinkExist(final String groupLink, final FirestoreUserModel firestoreUserModel) {
        mWaitting.show();
        // Matching is exact string equality, so a link differing only in letter case or trailing
        // text counts as new and is added.
        db.collection("groups").whereEqualTo("groupLink", groupLink).get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
            @Override
            public void onComplete(@NonNull Task<QuerySnapshot> task) {
                // Dismissed before branching so the dialog closes on success and failure alike.
                mWaitting.dismiss();
                if (task.isSuccessful()) {
                    // Only groups stored with this exact link come back.
                    if (!task.getResult().isEmpty()) {
                        Util.showToast(context, "Entered Group Link Already Added");
                    } else {
                        // The stored link comes from the model, not from groupLink, so the two
                        // must hold the same value for the check to cover what is written.
                        addNewGroup(firestoreUserModel);
                    }
                } else {
                    // On a failed read nothing is added, and the user is told.
                    Util.showToast(context, "Sever Busy!");
                    Log.d("Constraints", "get failed with ", task.getException());
                }
            }
        });
    }

    //Add new group to the Firestore
    @Override
    public void addNewGroup(FirestoreUserModel firestoreUserModel) {
        final Map<String, Object> newGroup = new HashMap<>();
        newGroup.put("groupName", firestoreUserModel.getGroupName());
        newGroup.put("groupLink", firestoreUserModel.getGroupLink());
        newGroup.put("groupCategory", firestoreUserModel.getGroupCategory());
        // Timestamp.now() reads the device clock, so stored times follow each device's clock.
        newGroup.put("time", Timestamp.now());
        mWaitting.show();
        // document() with no id generates a new random id, so every successful call creates a
        // separate document; set then writes the whole map.
        db.collection("groups").document().set(newGroup).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                mWaitting.dismiss();
                Util.showToast(context, "Your Group Added Successfully");
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                mWaitting.dismiss();
                Util.showToast(context, "Sever Busy!");
                Log.w("Constraints", "Error creating file", e);
            }
        });
    }
}
