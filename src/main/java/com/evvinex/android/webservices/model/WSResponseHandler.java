package com.evvinex.android.webservices.model;

/**
 * The guest login answer: the user and the token later requests carry.
 */
public class WSResponseHandler {
    public Object User;
    public String Token;

    public Object getUser() {
        return User;
    }

    public String getToken() {
        return Token;
    }
}
