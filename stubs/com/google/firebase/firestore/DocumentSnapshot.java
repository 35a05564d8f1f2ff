/*
 * Stand-in for Cloud Firestore (com.google.firebase.firestore), which no registry serves here:
 * part of a small in-memory document store that answers through real play-services Tasks.
 */
package com.google.firebase.firestore;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * The fields of one document as read.
 */
public class DocumentSnapshot {
    private final Map<String, Object> data;

    DocumentSnapshot(Map<String, Object> data) {
        this.data = data;
    }

    public Object get(String field) {
        return data.get(field);
    }

    public String getString(String field) {
        return (String) get(field);
    }

    /** Builds the class through its no-argument constructor and sets each field through its setter. */
    public <T> T toObject(Class<T> valueType) {
        try {
            T object = valueType.getConstructor().newInstance();
            for (Method method : valueType.getMethods()) {
                String name = method.getName();
                if (name.length() > 3 && name.startsWith("set") && method.getParameterCount() == 1) {
                    String field = Character.toLowerCase(name.charAt(3)) + name.substring(4);
                    if (data.containsKey(field)) {
                        method.invoke(object, data.get(field));
                    }
                }
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not map a document onto " + valueType.getName(), e);
        }
    }
}
