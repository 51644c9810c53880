/*
 * A single event selection for the arranger overview. getInstance creates it on its first call
 * from the overview context that the running application's selection sources supply, so the
 * application instance must exist by then. Its kind pairs its own name with the abstract event
 * selection's kind, and register adds the class to SelectionKinds.
 */
package unnamed;

import com.drarovan.flt.app.StudioApplication;

public class ArrangerOverviewEventSelection extends AbstractEventSelection {
   public static final SelectionKind OVERVIEW_EVENT_SELECTION = new SelectionKind("arranger_overview_automation_event_selection", AbstractEventSelection.KIND);
   private static ArrangerOverviewEventSelection instance;

   public static ArrangerOverviewEventSelection getInstance() {
      if (instance == null) {
         instance = new ArrangerOverviewEventSelection(StudioApplication.getInstance().getSelectionSources().getArrangerOverviewContext());
      }

      return instance;
   }

   private ArrangerOverviewEventSelection(SelectionContext application) {
      super(application);
   }

   @Override
   public SelectionKind getKind() {
      return OVERVIEW_EVENT_SELECTION;
   }


/** Called once by the module initializer, with the other selection kinds. */

public static void register() {


SelectionKinds.register(ArrangerOverviewEventSelection.class);

}
}
