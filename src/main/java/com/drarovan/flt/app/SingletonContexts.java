/*
 * Builds one NamedContext for each singleton kind (clip, loop region, mixer, track bank and view)
 * when the holder is created, and each getter returns its field unchanged, so repeated calls share
 * one context.
 */
package com.drarovan.flt.app;

import unnamed.SingletonContext;

/**
 * The contexts the application's selection singletons (clip, loop region, mixer, track bank and
 * view) are built on, one each.
 */
public final class SingletonContexts
{
    /**
     * Each field holds a NamedContext but is exposed only as a SingletonContext.
     */
    private final NamedContext clipContext = new NamedContext("clip");
    private final NamedContext loopRegionContext = new NamedContext("loop_region");
    private final NamedContext mixerContext = new NamedContext("mixer");
    private final NamedContext trackBankContext = new NamedContext("track_bank");
    private final NamedContext viewContext = new NamedContext("view");

    public SingletonContext getClipContext()
    {
        return clipContext;
    }

    public SingletonContext getLoopRegionContext()
    {
        return loopRegionContext;
    }

    public SingletonContext getMixerContext()
    {
        return mixerContext;
    }

    public SingletonContext getTrackBankContext()
    {
        return trackBankContext;
    }

    public SingletonContext getViewContext()
    {
        return viewContext;
    }
}
