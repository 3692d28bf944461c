// Stand-in for com.google.android.exoplayer2.ExoPlaybackException.
package com.google.android.exoplayer2;

public final class ExoPlaybackException extends Exception {
    /**
     * Wraps only a cause, with no error type.
     */
    public ExoPlaybackException(Throwable cause) {
        super(cause);
    }
}
