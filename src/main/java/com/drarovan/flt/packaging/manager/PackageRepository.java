package com.drarovan.flt.packaging.manager;

import java.io.IOException;
import java.util.Map;

/**
 * A place packages are installed from.
 */
public interface PackageRepository {

    /** The package files the repository offers, by the ids of their packages. */
    Map getPackageFiles() throws IOException;
}
