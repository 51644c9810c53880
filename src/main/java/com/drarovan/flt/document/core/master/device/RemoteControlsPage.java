package com.drarovan.flt.document.core.master.device;

import java.util.ArrayList;
import java.util.List;
import unnamed.RemoteControlsPageRef;

/**
 * A page of remote controls of a device: its name and the parameters it maps, in order.
 */
public class RemoteControlsPage implements RemoteControlsPageRef {
    private final String name;
    private final List parameters;

    public RemoteControlsPage(final String name, final List parameters) {
        this.name = name;
        this.parameters = new ArrayList(parameters);
    }

    public String getName() {
        return name;
    }

    /** The parameters of the page; the list is live. */
    public List getParameters() {
        return parameters;
    }
}
