package com.drarovan.flt.control_surface.proxy;

import com.drarovan.flt.app.StudioApplication;
import com.drarovan.flt.document.core.iface.ProjectDocument;

import unnamed.AbstractDocumentView;
import unnamed.Assertions3;

/**
 * A proxy of an object that belongs to a project document; subclasses say how to find the
 * document from their target, and how the object is named in notifications.
 */
public abstract class ControlSurfaceDocumentObjectProxy<T> extends ControlSurfaceObjectProxy<T> {

   protected ControlSurfaceDocumentObjectProxy(ControlSurfaceObject parent) {
      super(parent);
   }

   protected abstract ProjectDocument getDocumentFromTarget(T target);

   /** The document of the current target, null without one. */
   public ProjectDocument getDocument() {
      assert Assertions3.check(isDocumentThread());
      final T target = getTarget();
      return target != null ? getDocumentFromTarget(target) : null;
   }

   /** The open view of the target's document, null when it has none. */
   protected AbstractDocumentView getDocumentGUIWrapper() {
      final ProjectDocument document = getDocument();
      return document != null ? StudioApplication.getInstance().findSessionFor(document) : null;
   }
}
