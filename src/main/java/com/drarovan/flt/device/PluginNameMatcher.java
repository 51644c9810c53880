package com.drarovan.flt.device;

/**
 * Tells whether a plug-in's name is the name asked for: names match regardless of case and of
 * surrounding white space.
 */
public final class PluginNameMatcher
{
    private PluginNameMatcher()
    {
    }

    public static boolean matches(final String pluginName, final String name)
    {
        if (pluginName == null || name == null)
            return false;
        return pluginName.trim().equalsIgnoreCase(name.trim());
    }
}
