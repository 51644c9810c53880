package com.drarovan.flt.document.core.master.device;

/**
 * The indexed value atom a chain selector keeps. It adds no members of its own.
 */
public interface IndexedAtom {
}
