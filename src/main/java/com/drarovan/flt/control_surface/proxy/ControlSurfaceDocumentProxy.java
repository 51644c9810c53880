package com.drarovan.flt.control_surface.proxy;

import com.drarovan.flt.document.core.iface.ProjectDocument;

/**
 * A proxy whose target is the project document the control surface works on; the host points it
 * at each new current document.
 */
public abstract class ControlSurfaceDocumentProxy extends ControlSurfaceProxy {

   protected ControlSurfaceDocumentProxy(ControlSurfaceObject parent) {
      super(parent);
      getHost().followCurrentDocument(this);
   }

   @Override
   public Class getTargetType() {
      return ProjectDocument.class;
   }
}
