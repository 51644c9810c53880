package com.drarovan.flt.app;

/**
 * Options for opening a view: SELECT makes it the selected view.
 */
public enum ViewOption {
    SELECT
}
