package com.drarovan.base.io;

/**
 * How a child process is run: how long it may take, and how much of its output is kept.
 */
public class ProcessRunOptions {

    private long timeoutMillis;
    private int minOutputSize = 1024;
    private int maxOutputSize = Integer.MAX_VALUE;

    /**
     * The longest the process may run, in milliseconds; zero waits without a limit.
     */
    public void setTimestamp(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    public long getTimeout() {
        return timeoutMillis;
    }

    /** The size the output buffers start with, in characters. */
    public void setMin(int minOutputSize) {
        this.minOutputSize = minOutputSize;
    }

    public int getMin() {
        return minOutputSize;
    }

    /** The most output kept of each stream, in characters; the rest is read and dropped. */
    public void setMax(int maxOutputSize) {
        this.maxOutputSize = maxOutputSize;
    }

    public int getMax() {
        return maxOutputSize;
    }
}
