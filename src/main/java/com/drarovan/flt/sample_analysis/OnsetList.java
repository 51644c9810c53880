package com.drarovan.flt.sample_analysis;

import java.util.ArrayList;
import java.util.List;

/**
 * The onsets of an audio file in increasing time order.
 */
public class OnsetList
{
    public OnsetList(List<Onset> onsets)
    {
        this.onsets = new ArrayList<Onset>(onsets);
    }

    public int size()
    {
        return onsets.size();
    }

    /** The time of onset i in seconds. */
    public double getOnset(int i)
    {
        return onsets.get(i).getTime();
    }

    public double getIntensity(int i)
    {
        return onsets.get(i).getIntensity();
    }

    /** The time from onset i to the next one; 0 for the last onset. */
    public double getDuration(int i)
    {
        return i + 1 < onsets.size() ? onsets.get(i + 1).getTime() - onsets.get(i).getTime() : 0;
    }

    private final List<Onset> onsets;
}
