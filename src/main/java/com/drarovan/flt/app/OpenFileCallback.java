package com.drarovan.flt.app;

import unnamed.Callback2;

/**
 * Reports a document that could not be opened, with the path it was opened from.
 */
public class OpenFileCallback implements Callback2 {

    private final StudioApplication application;
    private final String path;

    public OpenFileCallback(StudioApplication application, String path) {
        this.application = application;
        this.path = path;
    }

    /** A document that opened needs nothing more. */
    @Override
    public void onResult(Object result) {
    }

    @Override
    public void onError(Exception error) {
        application.Vw(path, error);
    }
}
