package com.drarovan.flt.packaging.manager;

import com.drarovan.flt.packaging.core.PackageDescriptor;

import java.util.Collection;

import unnamed.Completion;

/**
 * A package as the package manager handles it.
 */
public interface ManagedPackage {

    /** The package's descriptor, or null when it is not known. */
    PackageDescriptor getDescriptor();

    PackageManager getManager();

    /** The packages this one contains. */
    Collection getIncludedPackages();

    void install(Completion completion);
}
