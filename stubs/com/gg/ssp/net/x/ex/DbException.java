/* Stand-in for the bundled db runtime's checked exception. */
package com.gg.ssp.net.x.ex;

public class DbException extends Exception {
    public DbException(String message, Throwable cause) {
        super(message, cause);
    }
}
