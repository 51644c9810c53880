package com.drarovan.flt.control_surface.proxy;

import com.drarovan.flt.document.core.iface.ProjectDocument;

/**
 * The transport of a control surface, as a proxy of the document whose transport it drives.
 */
public class TransportProxy extends ControlSurfaceObjectProxy {

    public TransportProxy(ControlSurfaceObject parent) {
        super(parent);
    }

    /** The document whose transport this proxy drives, or null while there is none. */
    public ProjectDocument getDocument() {
        return (ProjectDocument) getTarget();
    }

    /** Moves the transport of the document to beats; nothing happens without a document. */
    public void setPosition(double beats) {
        new TransportProxyClosure(this, beats).run();
    }

    @Override
    public Class getTargetType() {
        return ProjectDocument.class;
    }

    @Override
    protected void connectToTarget(Object target) {
    }

    @Override
    protected void disconnectFromTarget(Object target) {
    }
}
