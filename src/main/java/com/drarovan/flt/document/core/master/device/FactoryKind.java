package com.drarovan.flt.document.core.master.device;

import unnamed.NodeType;

/**
 * Type descriptor of the chain device factories: the values that span a range within their
 * owner.
 */
public class FactoryKind extends NodeType {

    public static final FactoryKind INSTANCE = new FactoryKind("chain_device_factory", 0);

    protected FactoryKind(String name, int id) {
        super(name, id);
    }

    @Override
    protected Class instanceClass() {
        return ChainDeviceFactory.class;
    }
}
