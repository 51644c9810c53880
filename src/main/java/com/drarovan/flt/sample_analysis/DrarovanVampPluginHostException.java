package com.drarovan.flt.sample_analysis;

/**
 * The plug-in host program failed to run an analysis.
 */
public class DrarovanVampPluginHostException extends Exception
{
    public DrarovanVampPluginHostException(String message)
    {
        super(message);
    }
}
