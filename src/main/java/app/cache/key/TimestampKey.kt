/*
 * Gives image loading a cache key that stays equal for all timestamps in the same whole minute, so
 * the disk key, equality and hash all derive from one minute count.
 */
package app.cache.key

import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.concurrent.TimeUnit

import com.bumptech.glide.load.Key

// Cache key that only changes once per minute of the given timestamp
class TimestampKey(timestamp: Long) : Key {
    /**
     * Truncates, so 125000 ms and 179999 ms both give 2.
     */
    private val minutes = TimeUnit.MILLISECONDS.toMinutes(timestamp).toInt()

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ByteBuffer.allocate(32).putInt(minutes).array())
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as TimestampKey
        return minutes == other.minutes
    }

    override fun hashCode(): Int {
        return minutes
    }
}
