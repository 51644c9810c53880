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
     * Equal only when both file and timestamp match. hashCode is not overridden, so equal objects
     * may hash differently in hash-based collections.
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

    private final File file;
}
