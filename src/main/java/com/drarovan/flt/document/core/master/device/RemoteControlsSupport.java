package com.drarovan.flt.document.core.master.device;

import java.util.ArrayList;
import java.util.List;
import unnamed.RemoteControlsSet;

/**
 * The pages of remote controls of a device, as its plug-in reports them.
 */
public class RemoteControlsSupport {
    private final List<RemoteControlsPage> pages = new ArrayList<>();

    protected RemoteControlsSupport() {
    }

    public static RemoteControlsSupport create() {
        return new RemoteControlsSupport();
    }

    /** The pages of remote controls, in order; the list is live. */
    public List<RemoteControlsPage> getPages() {
        return pages;
    }

    public int getPageCount() {
        return pages.size();
    }

    public RemoteControlsPage getPage(final int index) {
        return pages.get(index);
    }

    /** Replaces the pages with those the plug-in reported for the device. */
    public void apply(final RemoteControlsSet set, final Object device) {
        pages.clear();
        for (int i = 0; i < set.getPageCount(); i++) {
            pages.add(new RemoteControlsPage(set.getPageName(i), set.getPageParameters(i)));
        }
    }

    /** Takes the parameter off every page that maps it. */
    public void removeParameter(final Object parameter) {
        for (final RemoteControlsPage page : pages) {
            page.getParameters().remove(parameter);
        }
    }
}
