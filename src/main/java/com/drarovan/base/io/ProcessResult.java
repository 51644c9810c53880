package com.drarovan.base.io;

/**
 * How a child process ended: its exit code and what it printed.
 */
public class ProcessResult {

    private final int exitCode;
    private final String output;
    private final String errorOutput;

    public ProcessResult(int exitCode, String output, String errorOutput) {
        this.exitCode = exitCode;
        this.output = output;
        this.errorOutput = errorOutput;
    }

    public int getExitCode() {
        return exitCode;
    }

    /** The standard output. */
    public String getOutput() {
        return output;
    }

    /** The standard error output. */
    public String getErrorOutput() {
        return errorOutput;
    }

    /** Same as {@link #getErrorOutput}. */
    public String getErrors() {
        return getErrorOutput();
    }
}
