package com.drarovan.flt.document.core.master.device;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of remote controls of a device.
 */
public class RemoteControlsSupport {
    private final List pages = new ArrayList();

    protected RemoteControlsSupport() {
    }

    public static RemoteControlsSupport create() {
        return new RemoteControlsSupport();
    }

    /** The pages of remote controls, in order; the list is live. */
    public List getPages() {
        return pages;
    }
}
