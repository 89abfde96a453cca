package com.google.firebase.database;

/** Stand-in for firebase-database's DatabaseError: why a listener was cancelled. */
public class DatabaseError {

    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public DatabaseException toException() {
        return new DatabaseException(message);
    }
}
