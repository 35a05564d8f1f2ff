/*
 * Stand-in for Cloud Firestore (com.google.firebase.firestore), which no registry serves here:
 * part of a small in-memory document store that answers through real play-services Tasks.
 */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;

/**
 * The documents of one collection that pass every filter, in the given order. Each call returns
 * a new query and leaves this one as it was.
 */
public class Query {
    public enum Direction { ASCENDING, DESCENDING }

    final FirebaseFirestore firestore;
    final String path;
    private final Predicate<Map<String, Object>> filter;
    private final Comparator<QueryDocumentSnapshot> order;

    Query(FirebaseFirestore firestore, String path, Predicate<Map<String, Object>> filter,
          Comparator<QueryDocumentSnapshot> order) {
        this.firestore = firestore;
        this.path = path;
        this.filter = filter;
        this.order = order;
    }

    public Query whereEqualTo(String field, Object value) {
        return new Query(firestore, path, filter.and(data -> Objects.equals(data.get(field), value)), order);
    }

    /** As in Firestore, documents without the field are left out. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Query orderBy(String field, Direction direction) {
        Comparator<QueryDocumentSnapshot> byField = Comparator.comparing(document -> (Comparable) document.get(field));
        if (direction == Direction.DESCENDING) {
            byField = byField.reversed();
        }
        return new Query(firestore, path, filter.and(data -> data.get(field) != null),
                order == null ? byField : order.thenComparing(byField));
    }

    public Task<QuerySnapshot> get() {
        List<QueryDocumentSnapshot> documents = new ArrayList<>();
        for (Map<String, Object> data : firestore.documents(path).values()) {
            if (filter.test(data)) {
                documents.add(new QueryDocumentSnapshot(data));
            }
        }
        if (order != null) {
            documents.sort(order);
        }
        return Tasks.forResult(new QuerySnapshot(documents));
    }
}
