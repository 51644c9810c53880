package com.drarovan.flt.app;

import java.util.ArrayList;
import java.util.List;

import unnamed.BooleanSetting2;
import unnamed.SvgIcon;

/**
 * The license state the application shows: whether it is activated, and the licensed product's
 * name when there is one. It starts unactivated and changes only through update, which the
 * activation passes on; the listeners hear each change (an update that changes nothing is not one).
 */
public class LicenseInfo {
    private final BooleanSetting2 activated = new BooleanSetting2(false);
    private final BooleanSetting2 product = new BooleanSetting2(false);
    private final SvgIcon productName = new SvgIcon("");
    private final List<Runnable> listeners = new ArrayList<Runnable>();

    public BooleanSetting2 activated() {
        return activated;
    }

    public BooleanSetting2 hasProduct() {
        return product;
    }

    public SvgIcon productName() {
        return productName;
    }

    /** Takes the state the activation found: activated or not, and the product's name or null. */
    public void update(boolean isActivated, String name) {
        if (activated.getBoolValue() == isActivated && productName.getValue().equals(name == null ? "" : name)) {
            return;
        }
        activated.setBoolValue(isActivated);
        product.setBoolValue(name != null && !name.isEmpty());
        productName.setValue(name == null ? "" : name);
        for (final Runnable listener : new ArrayList<Runnable>(listeners)) {
            listener.run();
        }
    }

    public void addListener(Runnable listener) {
        listeners.add(listener);
    }

    public void removeListener(Runnable listener) {
        listeners.remove(listener);
    }
}
