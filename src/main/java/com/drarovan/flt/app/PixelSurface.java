package com.drarovan.flt.app;

import unnamed.Device2;

/**
 * Type descriptor of the float_main_app module, which the module adds as its class and then
 * takes through its three set-up phases.
 */
public class PixelSurface extends Device2
{
    public static final PixelSurface INSTANCE = new PixelSurface();

    private PixelSurface()
    {
        super("pixel_surface", 0);
    }

    /** The first phase: the descriptor is initialized. */
    public void init()
    {
        initialize();
    }

    /** The second phase, once every class of the module is initialized: the descriptor is checked. */
    public void prepare()
    {
        check();
    }

    /** The last phase: the descriptor is finished. */
    public void load()
    {
        finish();
    }
}
