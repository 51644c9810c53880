package com.drarovan.flt.widget.core.timeline;

/**
 * A timeline seen as the facets of its ruler and of the ruler's peer.
 */
public interface RulerFacets {

    WidgetBase getWidget();

    PeerTarget getPeerTarget();

    TimelineWidget2 getWidgetRuler();

    /** The editor whose view the ruler measures. */
    unnamed.TimelineEditor getViewport();
}
