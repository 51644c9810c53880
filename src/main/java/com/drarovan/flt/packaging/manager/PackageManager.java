package com.drarovan.flt.packaging.manager;

public class PackageManager {
}
