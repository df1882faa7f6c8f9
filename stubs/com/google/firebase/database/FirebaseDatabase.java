// Small working replacement for Firebase Realtime Database (not served here): one in-memory tree per
// process. Only the members that the app calls, plus root, through which the same process reads back.
package com.google.firebase.database;

import java.util.Map;
import java.util.TreeMap;

public class FirebaseDatabase {
    private static final FirebaseDatabase instance = new FirebaseDatabase();

    /** The tree: each key maps to a child Map or to a value that setValue wrote. */
    public final Map<String, Object> root = new TreeMap<>();

    public static FirebaseDatabase getInstance() {
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(root, path);
    }
}
