package com.drarovan.flt.prefs;

/**
 * The service a prefs context belongs to.
 */
public interface ServiceBase {
}
