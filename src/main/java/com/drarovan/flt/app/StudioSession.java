package com.drarovan.flt.app;

import unnamed.SettingsHost;

/**
 * The application's session. It is the settings host that application-wide selection settings
 * are stored in.
 */
public final class StudioSession implements SettingsHost
{
    public StudioSession getSettingsHost()
    {
        return this;
    }

    /** The root that settings types attach under: the registry of the descriptor types. */
    public unnamed.TypeSystem getRoot()
    {
        return unnamed.TypeSystem.INSTANCE;
    }
}
