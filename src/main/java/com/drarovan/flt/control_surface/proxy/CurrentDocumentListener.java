package com.drarovan.flt.control_surface.proxy;

import com.drarovan.flt.document.core.iface.ProjectDocument;

/**
 * Told by the host which project document the control surface works on; null while there is none.
 */
interface CurrentDocumentListener {
   void setCurrentDocument(ProjectDocument currentProjectDocument);
}
