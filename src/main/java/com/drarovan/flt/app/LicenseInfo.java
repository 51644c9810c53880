package com.drarovan.flt.app;

import unnamed.*;

/**
 * License info, as its callers use it.
 */
public class LicenseInfo {
    private Runnable runnable;
    private boolean product;


    public void activated() {
    }

    public void addListener(Runnable runnable) {
        this.runnable = runnable;
    }

    public boolean hasProduct() {
        return product;
    }

    public void productName() {
    }

    public void removeListener(Runnable runnable) {
        this.runnable = runnable;
    }
}
