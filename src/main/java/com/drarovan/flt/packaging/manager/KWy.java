package com.drarovan.flt.packaging.manager;

/**
 * The application as the package manager sees it.
 */
public interface KWy {
}
