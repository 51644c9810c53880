package com.drarovan.flt.document.core.master.device;

import unnamed.BaseObject;

/**
 * The output port of a module binding: the node it takes its signal from, and the two routes it
 * is drawn with, into the port and out of it.
 */
public class Port {
    private final BaseObject source;
    private final BaseObject inboundRoute;
    private final BaseObject outboundRoute;

    public Port(final BaseObject source, final BaseObject inboundRoute, final BaseObject outboundRoute) {
        this.source = source;
        this.inboundRoute = inboundRoute;
        this.outboundRoute = outboundRoute;
    }

    public BaseObject getSource() {
        return source;
    }

    public BaseObject getInboundRoute() {
        return inboundRoute;
    }

    public BaseObject getOutboundRoute() {
        return outboundRoute;
    }
}
