package com.drarovan.flt.packaging.manager;

public enum PackageState {
    INSTALLED
}
