package com.drarovan.flt.sample_analysis;

import java.io.File;

import unnamed.PlatformUtils;

/**
 * The analysis plug-in host, reached through its native library "vamp-plugin-host". It runs the
 * onset detection that a transform file describes on an audio file and writes one onset a line,
 * "time,intensity", to the output file.
 */
public final class VampPluginHost
{
    static
    {
        PlatformUtils.loadNativeLibrary("vamp-plugin-host");
    }

    private VampPluginHost()
    {
    }

    public static void runOnsetAnalysis(File audioFile, File transformFile, File outputFile)
            throws DrarovanVampPluginHostException
    {
        analyze(audioFile.getAbsolutePath(), transformFile.getAbsolutePath(), outputFile.getAbsolutePath());
    }

    private static native void analyze(String audioFile, String transformFile, String outputFile)
            throws DrarovanVampPluginHostException;
}
