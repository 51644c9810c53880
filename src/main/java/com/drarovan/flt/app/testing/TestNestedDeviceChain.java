/*
 * Wraps a nested device chain as a channel. The chain's root for item lookup is the routing of the
 * session that owns the chain's container.
 */
package com.drarovan.flt.app.testing;

import com.drarovan.flt.document.core.master.device.ChannelNode;
import com.drarovan.flt.document.core.master.device.MultiNestedDeviceChainNode;

import unnamed.ItemContainer;
import unnamed.Routing;

public class TestNestedDeviceChain extends TestChannel implements ChannelInterface, TestDeviceInterface {
    public TestNestedDeviceChain(DrarovanStudioTest test, ChannelNode target) {
        super(test, target);
    }

    public Routing getRouting() {
        // The container is wrapped as MultiNestedDeviceChainNode, and its session supplies the
        // routing.
        return ((MultiNestedDeviceChainNode) wrap(((ChannelNode) this.target).getContainer(), MultiNestedDeviceChainNode.class)).getSession().getRouting();
    }

    public TestInsertion createGridView() {
        return new TestNestedGridInsertion(this);
    }

    public TestInsertion createDetailView() {
        return new TestNestedDetailInsertion(this);
    }

    @Override
    public ItemContainer getRoot() {
        // The routing doubles as the item root, so root lookups follow getRouting.
        return getRouting();
    }
}
