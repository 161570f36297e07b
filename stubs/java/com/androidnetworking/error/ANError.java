/*
 * Stand-in for Fast Android Networking's error (com.androidnetworking), which no registry here
 * serves: a failed request, with its reason as the message.
 */
package com.androidnetworking.error;

public class ANError extends Exception {

    public ANError(String message) {
        super(message);
    }
}
