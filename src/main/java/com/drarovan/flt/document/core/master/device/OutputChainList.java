package com.drarovan.flt.document.core.master.device;

import java.util.List;

/**
 * The chains of the outputs of a plug-in device.
 */
public class OutputChainList extends ChainList {

    protected OutputChainList() {
    }

    public static OutputChainList create() {
        return new OutputChainList();
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<OutputChain> getItems() {
        return (List<OutputChain>) super.getItems();
    }
}
