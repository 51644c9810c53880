package com.drarovan.flt.app;

/**
 * Further details attached to a crash report.
 */
public interface CNj {
}
