package com.drarovan.flt.prefs;

/**
 * The service as the context prefs objects resolve their documents through.
 */
public interface ServiceContext {
}
