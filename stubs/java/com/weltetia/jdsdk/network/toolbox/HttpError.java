// Stands in for the host network layer's error: what made a request fail.
package com.weltetia.jdsdk.network.toolbox;

public class HttpError extends Exception {
    HttpError(Throwable cause) {
        super(cause);
    }
}
