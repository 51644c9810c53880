package com.drarovan.flt.app;

/**
 * The filter that a set-valued property belongs to.
 */
interface FilterState {
}
