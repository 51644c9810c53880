/*
 * Current-document listener that retargets the given proxy to each newly current project document.
 */
package com.drarovan.flt.control_surface.proxy;

import com.drarovan.flt.document.core.iface.ProjectDocument;

class DrarovanStudioHostClosure implements CurrentDocumentListener {

   final ControlSurfaceProxy proxy;

   final DrarovanStudioHost host;

   DrarovanStudioHostClosure(DrarovanStudioHost host, ControlSurfaceProxy proxy) {
      this.host = host;
      this.proxy = proxy;
   }

   @Override
   public void setCurrentDocument(ProjectDocument currentProjectDocument) {
      proxy.setTarget(currentProjectDocument);
   }
}
