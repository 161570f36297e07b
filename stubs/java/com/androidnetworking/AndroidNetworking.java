/*
 * Stand-in for Fast Android Networking (com.androidnetworking), which no registry here serves:
 * only the members that the app calls. See ANRequest for what a request does.
 */
package com.androidnetworking;

public class AndroidNetworking {

    public static ANRequest.GetRequestBuilder get(String url) {
        return new ANRequest.GetRequestBuilder(url);
    }
}
