package com.drarovan.flt.sample_analysis;

/**
 * One detected onset: its time in seconds and its intensity.
 */
public class Onset
{
    public Onset(double time, double intensity)
    {
        this.time = time;
        this.intensity = intensity;
    }

    public double getTime()
    {
        return time;
    }

    public double getIntensity()
    {
        return intensity;
    }

    private final double time;
    private final double intensity;
}
