package com.drarovan.flt.app;

/**
 * A service of the application that its subclass provides.
 */
public interface mtX {
}
