/*
 * A single arranger selection. getInstance creates it on its first call from the arranger context
 * of the application's selection sources, and later calls return that same object; register adds
 * the class to SelectionKinds.
 */
package unnamed;

import com.drarovan.flt.app.StudioApplication;

public class ArrangerSelection extends AbstractArrangerSelection {
   private static ArrangerSelection instance;

   public static ArrangerSelection getInstance() {
      if (instance == null) {
         instance = new ArrangerSelection(StudioApplication.getInstance().getSelectionSources().getArrangerContext());
      }

      return instance;
   }

   private ArrangerSelection(SelectionContext application) {
      super(application);
   }


/** Called once by the module initializer, with the other selection kinds. */

public static void register() {


SelectionKinds.register(ArrangerSelection.class);

}
}
