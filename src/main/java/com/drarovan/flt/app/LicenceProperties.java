package com.drarovan.flt.app;

import java.util.ArrayList;
import java.util.List;

import unnamed.*;

/**
 * Licence properties, as its callers use it: the licensed product's name and whether it is
 * activated, both observable; the Runnable listeners are run whenever the activation status changes.
 */
public class LicenceProperties extends ProductInfo {
    private final List<Runnable> listeners = new ArrayList<Runnable>();
    private final Listenable activationStatus;
    private final Listenable productName;

    public LicenceProperties(String icon, String name, Listenable activationStatus) {
        super(icon, name);
        this.activationStatus = activationStatus;
        this.productName = new FixedLabel(name);
        activationStatus.addListener(event -> fireChanged());
    }

    public void addListener(Runnable runnable) {
        listeners.add(runnable);
    }

    public Listenable getActivationStatus() {
        return activationStatus;
    }

    public Listenable getProductName() {
        return productName;
    }

    public void removeListener(Runnable runnable) {
        listeners.remove(runnable);
    }

    private void fireChanged() {
        for (Runnable runnable : new ArrayList<Runnable>(listeners))
            runnable.run();
    }

    /** A label that only holds its text. */
    private static final class FixedLabel implements LabelValue {
        private final String text;

        FixedLabel(String text) {
            this.text = text;
        }

        @Override
        public Object getValue() {
            return text;
        }

        @Override
        public String toString() {
            return text;
        }
    }
}
