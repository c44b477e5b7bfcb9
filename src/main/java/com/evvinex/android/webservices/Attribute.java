/*
 * Holds one request's headers, form fields and file lists. The getters return the live maps, so
 * callers fill them in place.
 */
package com.evvinex.android.webservices;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Headers, form fields and files of one request.
 */
public class Attribute {
    public final HashMap<String, String> authorizationRequest = new HashMap<>();
    public final HashMap<String, String> postParams = new HashMap<>();
    /**
     * Each key maps to a list of strings, which allows several files under one field name.
     */
    public final HashMap<String, ArrayList<String>> fileListParams = new HashMap<>();

    public HashMap<String, String> getAuthorizationRequest() {
        return authorizationRequest;
    }

    public HashMap<String, String> getPostParams() {
        return postParams;
    }

    public HashMap<String, ArrayList<String>> getFileListParams() {
        return fileListParams;
    }
}
