package com.drarovan.flt.app;

import unnamed.*;

/**
 * Licence properties, as its callers use it.
 */
public class LicenceProperties {
    private Runnable runnable;
    private Object activationStatus;
    private Object productName;


    public void addListener(Runnable runnable) {
        this.runnable = runnable;
    }

    public Object getActivationStatus() {
        return activationStatus;
    }

    public Object getProductName() {
        return productName;
    }

    public void removeListener(Runnable runnable) {
        this.runnable = runnable;
    }
}
