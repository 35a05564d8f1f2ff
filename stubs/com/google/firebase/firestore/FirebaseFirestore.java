/*
 * Stand-in for Cloud Firestore (com.google.firebase.firestore), which no registry serves here:
 * part of a small in-memory document store that answers through real play-services Tasks.
 */
package com.google.firebase.firestore;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The one store of the process: collections of documents, each a map of fields, kept in the
 * order they were first written.
 */
public class FirebaseFirestore {
    private static FirebaseFirestore instance;

    private final Map<String, Map<String, Map<String, Object>>> collections = new HashMap<>();

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    public CollectionReference collection(String path) {
        return new CollectionReference(this, path);
    }

    Map<String, Map<String, Object>> documents(String path) {
        return collections.computeIfAbsent(path, key -> new LinkedHashMap<>());
    }
}
