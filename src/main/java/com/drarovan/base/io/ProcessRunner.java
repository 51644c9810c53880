package com.drarovan.base.io;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

/**
 * Runs a child process to its end and collects its output.
 */
public final class ProcessRunner {

    private ProcessRunner() {
    }

    /**
     * Runs the command in the directory (the current one when null), without a time limit.
     */
    public static ProcessResult run(String[] command, File directory) throws ProcessException {
        final ProcessBuilder builder = new ProcessBuilder(command);
        if (directory != null) {
            builder.directory(directory);
        }
        return run(builder, new ProcessRunOptions());
    }

    /**
     * Runs the process, killing it when it takes longer than the timeout in milliseconds. A process
     * that cannot be started fails with the I/O error that stopped it.
     */
    public static ProcessResult run(ProcessBuilder builder, int timeoutMillis) throws ProcessException, IOException {
        final ProcessRunOptions options = new ProcessRunOptions();
        options.setTimestamp(timeoutMillis);
        try {
            return run(builder, options);
        } catch (ProcessException e) {
            if (e.getCause() instanceof IOException) {
                throw (IOException) e.getCause();
            }
            throw e;
        }
    }

    public static ProcessResult run(ProcessBuilder builder, ProcessRunOptions options) throws ProcessException {
        final String[] command = builder.command().toArray(new String[0]);
        final Process process;
        try {
            process = builder.start();
        } catch (IOException e) {
            throw new ProcessException(command, e);
        }
        final StringBuilder output = new StringBuilder(options.getMin());
        final StringBuilder errors = new StringBuilder(options.getMin());
        final Thread outReader = reader(process.getInputStream(), output, options.getMax());
        final Thread errReader = reader(process.getErrorStream(), errors, options.getMax());
        try {
            process.getOutputStream().close();
            if (options.getTimeout() > 0) {
                if (!process.waitFor(options.getTimeout(), TimeUnit.MILLISECONDS)) {
                    process.destroyForcibly();
                    throw new ProcessException(command, "Timed out after " + options.getTimeout() + " ms");
                }
            } else {
                process.waitFor();
            }
            outReader.join();
            errReader.join();
        } catch (InterruptedException e) {
            process.destroyForcibly();
            Thread.currentThread().interrupt();
            throw new ProcessException(command, e);
        } catch (IOException e) {
            throw new ProcessException(command, e);
        }
        synchronized (output) {
            synchronized (errors) {
                return new ProcessResult(process.exitValue(), output.toString(), errors.toString());
            }
        }
    }

    /** Reads the stream on its own thread, keeping at most max characters. */
    private static Thread reader(InputStream stream, StringBuilder target, int max) {
        final Thread thread = new Thread(() -> {
            try (Reader in = new InputStreamReader(stream, Charset.defaultCharset())) {
                final char[] buffer = new char[4096];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    synchronized (target) {
                        target.append(buffer, 0, Math.max(0, Math.min(n, max - target.length())));
                    }
                }
            } catch (IOException e) {
                // The process ended or closed its stream.
            }
        }, "Process output");
        thread.setDaemon(true);
        thread.start();
        return thread;
    }
}
