/* Stand-in for the bundled runtime's cancellation exception. */
package com.gg.ssp.net.x.callback;

public class LoadException extends Exception {
    public LoadException(String message) {
        super(message);
    }
}
