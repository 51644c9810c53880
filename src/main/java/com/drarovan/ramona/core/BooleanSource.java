package com.drarovan.ramona.core;

/**
 * A boolean that can be watched, such as whether a device is in edit mode: toggles and
 * conditional values bind to it.
 */
public interface BooleanSource extends unnamed.Listenable
{
}
