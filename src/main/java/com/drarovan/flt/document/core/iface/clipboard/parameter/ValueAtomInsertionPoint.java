/*
 * Paste target for a single ValueAtom, handled by a ValueAtomVisitor session. doInsert casts the
 * session and visit calls back into the visitor with this point, so the visitor decides what the
 * paste does.
 */
package com.drarovan.flt.document.core.iface.clipboard.parameter;

import com.drarovan.flt.document.core.iface.ProjectDocument;
import com.drarovan.flt.document.core.iface.clipboard.DocumentInsertionPoint;

import unnamed.ClipItem;
import unnamed.Element2;
import unnamed.HeaderContext;
import unnamed.Session;
import unnamed.Target3;
import unnamed.ValueAtom;

public class ValueAtomInsertionPoint extends DocumentInsertionPoint {
   private final ValueAtom atom;

   public ValueAtomInsertionPoint(ValueAtom atom) {
      // No ClipItem backs this point; the atom alone identifies it.
      super((ClipItem)null);
      this.atom = atom;
   }

   public ValueAtom getAtom() {
      return this.atom;
   }

   @Override
   public ProjectDocument getDocument() {
      // The document comes from the atom, not from a ClipItem.
      return this.atom.getDocument();
   }

   @Override
   protected boolean sameAs(Element2 e) {
      // Expects e to be a ValueAtomInsertionPoint; points match when they wrap the same atom
      // instance.
      ValueAtomInsertionPoint other = (ValueAtomInsertionPoint)e;
      return this.atom == other.atom;
   }

   protected Target3 visit(ValueAtomVisitor visitor, HeaderContext headerContext) {
      return visitor.visit(this, headerContext);
   }

   @Override
   public Class getType() {
      // The session type accepted here, matching the cast in doInsert.
      return ValueAtomVisitor.class;
   }

   @Override
   protected Target3 doInsert(Session s, HeaderContext headerContext) {
      return this.visit((ValueAtomVisitor)s, headerContext);
   }
}
