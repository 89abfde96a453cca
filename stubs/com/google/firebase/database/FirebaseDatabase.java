package com.google.firebase.database;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for firebase-database's FirebaseDatabase, which no registry here serves. The database is
 * the JSON tree of a Firebase export, read from the file that the system property
 * "firebase.database" names (by default the sample stubs/sample/database.json).
 */
public class FirebaseDatabase {

    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference("");
    }

    /** The whole tree, read anew on each call. */
    static JsonElement read() {
        String file = System.getProperty("firebase.database", "stubs/sample/database.json");
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader);
        } catch (IOException | JsonParseException e) {
            throw new DatabaseException("Can't read the database " + file + ": " + e.getMessage());
        }
    }
}
