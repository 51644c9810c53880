package com.drarovan.flt.packaging.core;

/**
 * TODO
 */
public class PackageUtils {
}
