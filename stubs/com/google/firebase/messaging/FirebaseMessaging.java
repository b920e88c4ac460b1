// Stand-in for the Firebase messaging SDK, which cannot be had here, under the names the app calls:
// c() is getInstance() and f() getToken(). No messaging server is reached; the token is a placeholder.
package com.google.firebase.messaging;

public final class FirebaseMessaging {

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public static FirebaseMessaging c() {
        return INSTANCE;
    }

    public Token f() {
        return new Token();
    }

    /** The finished token request. */
    public static final class Token {
        public String getResult() {
            return "stand-in-token";
        }
    }
}
