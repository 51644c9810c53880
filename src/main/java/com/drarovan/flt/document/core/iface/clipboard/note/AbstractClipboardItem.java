/*
 * Holds a list of clipboard items with the context that owns them, and resolves the project
 * document through that owner's ProjectDocument facet. Its note-contents, clip-launcher and
 * arranger visits all return null, so by default it accepts none of those insertion points and
 * subclasses add the ones they support.
 */
package com.drarovan.flt.document.core.iface.clipboard.note;

import com.drarovan.flt.document.core.iface.ProjectDocument;
import com.drarovan.flt.document.core.iface.clipboard.ClipboardBase;
import com.drarovan.flt.document.core.iface.clipboard.clip.ArrangerClipInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.clip.ClipLauncherClipInsertionPoint;
import com.drarovan.ramona.core.Context2;

import java.util.List;

import unnamed.AssertUtil2;
import unnamed.HeaderContext;
import unnamed.PackSourceBase;
import unnamed.Target3;

public abstract class AbstractClipboardItem extends PackSourceBase
   implements ClipboardBase, NoteContentsTarget
{
   private final List items;

   private final Context2 owner;

   public AbstractClipboardItem(final List items, final Context2 owner) {
      // The facet check runs only when assertions are enabled; getDocument relies on it and casts
      // the facet lookup without a null check.
      assert AssertUtil2.isTrue(owner.hasFacet(ProjectDocument.class));
      this.items = items;
      this.owner = owner;
   }

   @Override
   public ProjectDocument getDocument()
   {
      return (ProjectDocument)this.owner.getFacet(ProjectDocument.class);
   }

   @Override
   public Target3 insertContents(final ClipContentsNoteInsertionPoint clipContentsNoteInsertionPoint, final HeaderContext operation)
   {
      return null;
   }

   @Override
   public Target3 visitClipLauncher(final ClipLauncherClipInsertionPoint clipPoint, final HeaderContext operation)
   {
      return null;
   }

   @Override
   public Target3 visitArranger(final ArrangerClipInsertionPoint clipPoint, final HeaderContext operation)
   {
      return null;
   }

   public int itemCount()
   {
      return this.items.size();
   }

   /**
    * Returns the list given to the constructor, not a copy, so changes to it show in itemCount.
    */
   public List getItems() {
      return this.items;
   }
}
