package com.drarovan.flt.sample_analysis;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Runs the analysis plug-in host, a separate program, on an audio file. The host is called with the
 * audio file and the output file as its arguments and writes one onset a line, "time,intensity".
 */
public final class VampPluginHost
{
    private VampPluginHost()
    {
    }

    public static void runOnsetAnalysis(File audioFile, File hostProgram, File outputFile)
            throws DrarovanVampPluginHostException
    {
        final ProcessBuilder builder = new ProcessBuilder(hostProgram.getAbsolutePath(),
                audioFile.getAbsolutePath(), outputFile.getAbsolutePath());
        builder.redirectErrorStream(true);
        try
        {
            final Process process = builder.start();
            final String output = readAll(process.getInputStream());
            final int exitCode = process.waitFor();
            if (exitCode != 0)
            {
                throw new DrarovanVampPluginHostException("Onset analysis of " + audioFile + " failed with exit code "
                        + exitCode + ": " + output.trim());
            }
            if (!outputFile.isFile())
            {
                throw new DrarovanVampPluginHostException("Onset analysis of " + audioFile + " wrote no result");
            }
        }
        catch (IOException e)
        {
            throw new DrarovanVampPluginHostException("Could not run " + hostProgram + ": " + e.getLocalizedMessage(), e);
        }
        catch (InterruptedException e)
        {
            Thread.currentThread().interrupt();
            throw new DrarovanVampPluginHostException("Onset analysis of " + audioFile + " was interrupted", e);
        }
    }

    private static String readAll(InputStream in) throws IOException
    {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        final byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0)
        {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
