package com.drarovan.flt.packaging.manager;

/**
 * What the package manager knows of a package: whether, and how, it is installed.
 */
public interface PackageInfo {

    InstallState getInstallState();
}
