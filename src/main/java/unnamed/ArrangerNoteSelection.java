/*
 * A note selection for the arranger that reports itself as neither persistent nor shared. Its kind
 * is built from its own name and the abstract note selection's kind.
 */
package unnamed;

public class ArrangerNoteSelection extends AbstractNoteSelection {
   public static final SelectionKind INSTANCE = new SelectionKind("arranger_note_selection", AbstractNoteSelection.KIND);

   protected ArrangerNoteSelection(SelectionContext application) {
      super(application);
   }

   @Override
   protected boolean isPersistent() {
      return false;
   }

   @Override
   public SelectionKind getKind() {
      return INSTANCE;
   }

   @Override
   protected boolean isShared() {
      return false;
   }
}
