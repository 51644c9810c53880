/*
 * Base class carrying an immutable long timestamp, read by subclasses directly or by callers
 * through getTimestamp.
 */
package com.drarovan.flt.sample_analysis;

public abstract class Timestamped
{
    public Timestamped(long timestamp)
    {
        this.timestamp = timestamp;
    }

    public long getTimestamp()
    {
        return timestamp;
    }

    protected final long timestamp;
}
