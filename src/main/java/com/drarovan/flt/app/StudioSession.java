package com.drarovan.flt.app;

import unnamed.SettingsHost;

/**
 * The application's session. It is the settings host that application-wide selection settings
 * are stored in.
 */
public final class StudioSession implements SettingsHost
{
    public SettingsHost getSettingsHost()
    {
        return this;
    }
}
