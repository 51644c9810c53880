/*
 * Singleton document type for nested device chain container presets, whose items are
 * DeviceChainItem elements named "device". Setup adds the ROOT attribute, and attribute collection
 * marks the type with not_engine set to true.
 */
package com.drarovan.flt.document.core.master.device;

import java.util.List;

import unnamed.DocumentType;

public class NestedDeviceChainContainerType extends DocumentType {
    public static final NestedDeviceChainContainerType INSTANCE = new NestedDeviceChainContainerType();

    private NestedDeviceChainContainerType() {        
        super("nested_device_chain_container_preset", 588);
    }

    /**
     * Lets subclasses register a type under their own name and number while reusing this setup.
     */
    protected NestedDeviceChainContainerType(String name, int magic) {
        super(name, magic);
    }

    @Override
    public void setup() {
        addAttribute(ROOT);
    }

    @Override
    protected void collectAttributes(final List attributes) {
        super.collectAttributes(attributes);
        setAttribute("not_engine", Boolean.TRUE);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public Class getItemType() {
        return DeviceChainItem.class;
    }

    @Override
    public String getElementName() {
        return "device";
    }
}
