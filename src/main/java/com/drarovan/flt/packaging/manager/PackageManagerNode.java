package com.drarovan.flt.packaging.manager;

import java.nio.file.Path;

import unnamed.AsyncResult;
import unnamed.BaseObject;

/**
 * The package manager as a model object: the folder packages are installed in, and refreshing the
 * state of all packages or installing the essential collection, each reporting when done.
 */
public abstract class PackageManagerNode extends BaseObject {

    /** The folder the packages are installed in. */
    public abstract Path getDirectory();

    /** Reads the state of every package again; runs onDone when finished. */
    public abstract void refreshAll(Runnable onDone);

    /** Installs the packages of the essentials collection; completes the result when finished. */
    public abstract void installEssentialsCollection(AsyncResult result);
}
