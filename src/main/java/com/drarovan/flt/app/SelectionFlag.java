package com.drarovan.flt.app;

public enum SelectionFlag {
    SELECT
}
