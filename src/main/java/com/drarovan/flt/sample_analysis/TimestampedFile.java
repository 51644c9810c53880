package com.drarovan.flt.sample_analysis;

import java.io.File;

public class TimestampedFile extends Timestamped
{
    public TimestampedFile(File file, long timestamp)
    {
        super(timestamp);
        this.file = file;
    }

    /**
     * Uses timestamp 0.
     */
    public TimestampedFile(File file)
    {
        this(file, 0);
    }

    public File getFile()
    {
        return file;
    }

    /**
     * Equal only when both file and timestamp match. hashCode is consistent with this, so equal
     * objects hash the same in hash-based collections.
     */
    @Override
    public boolean equals(Object o)
    {
        if (o == this)
        {
            return true;
        }
        if (o == null || !(o instanceof TimestampedFile))
        {
            return false;
        }
        TimestampedFile tf = (TimestampedFile) o;
        return file.equals(tf.file) && timestamp == tf.timestamp;
    }

    @Override
    public int hashCode()
    {
        return 31 * file.hashCode() + (int) (timestamp ^ (timestamp >>> 32));
    }

    private final File file;
}
