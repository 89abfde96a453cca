package com.google.firebase.database;

/**
 * Stand-in for firebase-database's DatabaseReference: a path in the tree that FirebaseDatabase reads,
 * "" for the root.
 */
public class DatabaseReference extends Query {

    DatabaseReference(String path) {
        super(path);
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(path.isEmpty() ? pathString : path + "/" + pathString);
    }

    public String getKey() {
        return path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
    }
}
