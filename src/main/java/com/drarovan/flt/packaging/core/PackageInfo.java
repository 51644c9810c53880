package com.drarovan.flt.packaging.core;

public interface PackageInfo {
}
