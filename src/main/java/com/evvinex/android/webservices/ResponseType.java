package com.evvinex.android.webservices;

/**
 * A server answer: the raw body, the address asked, the parsed data and the HTTP status.
 */
public class ResponseType<T> {
    public String response;
    public String requestUrl;
    public T data;
    public int statusCode;

    public void setResponse(String response) {
        this.response = response;
    }

    public void setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public T getData() {
        return data;
    }
}
