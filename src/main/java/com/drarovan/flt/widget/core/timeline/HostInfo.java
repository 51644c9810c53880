package com.drarovan.flt.widget.core.timeline;

/**
 * What hosts a timeline model: its descriptor seen as the host of its instances.
 */
public interface HostInfo {

    /** The object the hosted model's edits run on (a project or a device host): the host itself unless it names another. */
    default Object getHostObject() {
        return this;
    }
}
