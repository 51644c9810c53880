package com.drarovan.flt.app;

/**
 * TODO
 */
public interface AppSettings {
}
