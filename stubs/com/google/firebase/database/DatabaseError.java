/*
 * Stand-in for the Firebase Realtime Database error type; the stand-in database never fails.
 */
package com.google.firebase.database;

public class DatabaseError {
}
