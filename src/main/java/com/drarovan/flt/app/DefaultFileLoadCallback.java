package com.drarovan.flt.app;

import java.io.File;

import unnamed.Assert;
import unnamed.FileLoadCallback;

/**
 * What the plug-in host's file loads do when no one asked for their result: each load is noted in
 * the log, with its result when there is one.
 */
public class DefaultFileLoadCallback implements FileLoadCallback {

    public static final DefaultFileLoadCallback INSTANCE = new DefaultFileLoadCallback();

    @Override
    public void loadWithResult(File file, Runnable abort) {
        Assert.log.info("Plug-in host not responding while loading " + file);
    }

    @Override
    public void load(File file) {
        Assert.log.info("Plug-in host loaded " + file);
    }
}
