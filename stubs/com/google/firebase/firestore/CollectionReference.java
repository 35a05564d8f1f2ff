/*
 * Stand-in for Cloud Firestore (com.google.firebase.firestore), which no registry serves here:
 * part of a small in-memory document store that answers through real play-services Tasks.
 */
package com.google.firebase.firestore;

import java.util.UUID;

/**
 * A whole collection: a query with no filter, and where new documents are made.
 */
public class CollectionReference extends Query {
    CollectionReference(FirebaseFirestore firestore, String path) {
        super(firestore, path, data -> true, null);
    }

    /** A reference to a new document under a fresh automatic ID; nothing is stored yet. */
    public DocumentReference document() {
        return new DocumentReference(firestore, path, UUID.randomUUID().toString().replace("-", "").substring(0, 20));
    }
}
