package com.drarovan.flt.app;

import unnamed.*;

/**
 * Product info, as its callers use it.
 */
public class ProductInfo {
    private String icon;
    private Object name;


    public String getIcon() {
        return icon;
    }

    public Object getName() {
        return name;
    }
}
