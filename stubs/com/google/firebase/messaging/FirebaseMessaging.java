// Stand-in for the Firebase messaging SDK, which cannot be had here, with the members the app calls.
// No messaging server is reached; the token is a placeholder.
package com.google.firebase.messaging;

public final class FirebaseMessaging {

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Token getToken() {
        return new Token();
    }

    /** The finished token request. */
    public static final class Token {
        public String getResult() {
            return "stand-in-token";
        }
    }
}
