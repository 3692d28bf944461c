/*
 * Holds one shared request timeout of 30 seconds, stored in milliseconds.
 */
package app.ski.remote;

import java.util.concurrent.TimeUnit;

public interface ApiTimeouts {

    int timeoutMillis = (int) TimeUnit.SECONDS.toMillis(30);

}
