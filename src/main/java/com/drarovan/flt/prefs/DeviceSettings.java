package com.drarovan.flt.prefs;

/** The device settings kind, named by the accessors that return it; it has no members of its own. */
public class DeviceSettings
{
}
