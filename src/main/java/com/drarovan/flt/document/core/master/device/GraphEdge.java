package com.drarovan.flt.document.core.master.device;

import org.jgrapht.graph.DefaultEdge;

/**
 * An edge of a device graph, from a source handle to the handle that reads from it.
 */
public class GraphEdge extends DefaultEdge {

    public GraphEdge() {
    }
}
