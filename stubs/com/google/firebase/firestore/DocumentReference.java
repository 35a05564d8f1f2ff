/*
 * Stand-in for Cloud Firestore (com.google.firebase.firestore), which no registry serves here:
 * part of a small in-memory document store that answers through real play-services Tasks.
 */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String path;
    private final String id;

    DocumentReference(FirebaseFirestore firestore, String path, String id) {
        this.firestore = firestore;
        this.path = path;
        this.id = id;
    }

    /** Writes the document whole, replacing what was stored under this ID. */
    public Task<Void> set(Map<String, Object> data) {
        firestore.documents(path).put(id, new HashMap<>(data));
        return Tasks.forResult(null);
    }
}
