/*
 * Runnable that captures an analysis entry, a time and a listener, so that running it later calls
 * entry.deliverResult(time, listener) on whichever thread executes it.
 */
package com.drarovan.flt.sample_analysis;

import unnamed.AbstractParameter6;

class ResultNotifier implements Runnable
{
    ResultNotifier(AudioAnalysis entry, double time, AbstractParameter6 listener)
    {
        this.entry = entry;
        this.time = time;
        this.listener = listener;
    }

    public void run()
    {
        entry.deliverResult(time, listener);
    }

    final AudioAnalysis entry;
    final double time;
    final AbstractParameter6 listener;
}
