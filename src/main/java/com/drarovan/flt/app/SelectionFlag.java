package com.drarovan.flt.app;

/**
 * How a command changes the selection.
 */
public enum SelectionFlag {
    SELECT
}
