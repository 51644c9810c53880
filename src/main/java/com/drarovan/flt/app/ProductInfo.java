package com.drarovan.flt.app;

import unnamed.*;

/**
 * Product info, as its callers use it: the product's icon (an icon resource name) and its name.
 */
public class ProductInfo {
    private final String icon;
    private final Object name;

    public ProductInfo(String icon, Object name) {
        this.icon = icon;
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public Object getName() {
        return name;
    }
}
