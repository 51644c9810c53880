package com.drarovan.flt.app;

/**
 * What happens to a document once it is opened: it may be selected, and its audio engine may be
 * activated.
 */
public enum ChannelFacet {
    SELECT,
    ACTIVATE_ENGINE,
    /** The dashboard is shown along with it. */
    SHOW_DASHBOARD
}
