package com.drarovan.flt.packaging.manager;

/**
 * What StudioApplication.XBB() hands out of the package manager. No caller uses a member of it.
 */
public interface N3n {
}
