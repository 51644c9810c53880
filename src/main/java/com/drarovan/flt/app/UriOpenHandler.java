package com.drarovan.flt.app;

import unnamed.CompletionListener;

/**
 * Tells the user when an address could not be opened in the browser.
 */
public class UriOpenHandler implements CompletionListener {

    private final StudioApplication application;

    public UriOpenHandler(StudioApplication application) {
        this.application = application;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onFailure(Exception error) {
        application.reportFailure(error, "opening an address in the browser");
    }
}
