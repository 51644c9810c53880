package com.drarovan.flt.document.core.master.device;

import com.drarovan.ramona.core.Reference;

/**
 * The type-level description a device is made from, such as its preset type.
 */
public interface DeviceSpec {

    DeviceDescriptor getDescriptor();

    String getCategory();

    Object getParent();

    int getVersion();

    int getSlot();

    DeviceSpecFlags getFlags();

    Object getOptions();

    DeviceBinding getBinding();

    DeviceCatalog getCatalog();

    int getIndex();

    DeviceSourceSpec getSource();

    Object getFormat();

    Object getLayout();

    Object getSize();

    Object getTarget();

    Object createCallback();

    Object createInfo();

    Object createExtra();
}
