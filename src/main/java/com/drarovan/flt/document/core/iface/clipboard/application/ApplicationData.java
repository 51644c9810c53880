package com.drarovan.flt.document.core.iface.clipboard.application;

import unnamed.Flt;

/**
 * Dropped or pasted data meant for the application itself rather than for a project; the main
 * window accepts it as a drop source.
 */
public interface ApplicationData extends Flt
{
}
