/*
 * Concrete detail editor panel. create() runs initialize (setupBase, then the base's empty
 * finishLayout), then finishCreation, then a root assertion, in that order.
 */
package unnamed;

import com.drarovan.flt.document.core.iface.ProjectDocument;

public class DetailEditorPanel extends DetailEditorBase2 {

   public static DetailEditorPanel create(EditorInput editorInput,
                                          boolean emptySelectionAll,
                                          ProjectDocument projectDocument) {
      // Use create rather than the bare constructor, which leaves the input, flag and document
      // unset.
      DetailEditorPanel panel = new DetailEditorPanel();
      panel.initialize(editorInput, emptySelectionAll, projectDocument);
      panel.finishCreation();
      assert Assertions3.check(panel.getRoot());
      return panel;
   }

   protected DetailEditorPanel() {
      super();
   }

   protected final void initialize(
      final EditorInput editorInput,
      final boolean emptySelectionAll,
      final ProjectDocument projectDocument) {
      super.setupBase(editorInput, emptySelectionAll, projectDocument);
      finishLayout();
   }

   /** The sizes of the panel that the editors are put in: the theme's padding around content. */
   public PanelMetrics getMetrics() {
      return new PanelMetrics(getTheme().getPaddingStyle().getPadding());
   }
}
