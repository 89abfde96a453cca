package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

/**
 * Stand-in for firebase-database's Query: the node at a path of the tree that FirebaseDatabase
 * reads. As Firebase does, it hands a listener the node's children, then its value, on the main
 * looper; the file is read when they are handed on, and later changes to it are not watched.
 */
public class Query {

    final String path;
    private final Handler handler = new Handler(Looper.getMainLooper());
    // By identity: FirebaseUI's listeners compare equal by content.
    private final Set<ChildEventListener> childListeners =
            Collections.newSetFromMap(new IdentityHashMap<ChildEventListener, Boolean>());
    private final Set<ValueEventListener> valueListeners =
            Collections.newSetFromMap(new IdentityHashMap<ValueEventListener, Boolean>());

    Query(String path) {
        this.path = path;
    }

    public void keepSynced(boolean keepSynced) {
        // The whole tree is a local file, so every node is always synced.
    }

    public ChildEventListener addChildEventListener(final ChildEventListener listener) {
        childListeners.add(listener);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!childListeners.contains(listener)) {
                    return;
                }
                DataSnapshot node;
                try {
                    node = snapshot();
                } catch (DatabaseException e) {
                    listener.onCancelled(new DatabaseError(e.getMessage()));
                    return;
                }
                String previousChildName = null;
                for (DataSnapshot child : node.children()) {
                    if (!childListeners.contains(listener)) {
                        return;
                    }
                    listener.onChildAdded(child, previousChildName);
                    previousChildName = child.getKey();
                }
            }
        });
        return listener;
    }

    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        valueListeners.add(listener);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!valueListeners.contains(listener)) {
                    return;
                }
                DataSnapshot node;
                try {
                    node = snapshot();
                } catch (DatabaseException e) {
                    listener.onCancelled(new DatabaseError(e.getMessage()));
                    return;
                }
                listener.onDataChange(node);
            }
        });
        return listener;
    }

    public void removeEventListener(ChildEventListener listener) {
        childListeners.remove(listener);
    }

    public void removeEventListener(ValueEventListener listener) {
        valueListeners.remove(listener);
    }

    private DataSnapshot snapshot() {
        DataSnapshot node = new DataSnapshot(new DatabaseReference(""), FirebaseDatabase.read());
        for (String key : path.split("/")) {
            if (!key.isEmpty()) {
                node = node.child(key);
            }
        }
        return node;
    }
}
