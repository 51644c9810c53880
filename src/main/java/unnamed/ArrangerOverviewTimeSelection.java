/*
 * A single time selection for the arranger overview. getInstance creates it on its first call from
 * the overview time context that the application's selection sources supply, so the application
 * must exist by then. Its kind pairs its own name with the abstract time selection's kind and the
 * TIME scope, and register adds the class to SelectionKinds.
 */
package unnamed;

import com.drarovan.flt.app.StudioApplication;

public class ArrangerOverviewTimeSelection extends AbstractTimeSelection {
   public static final SelectionKind OVERVIEW_TIME_SELECTION = new SelectionKind("arranger_overview_automation_time_selection", AbstractTimeSelection.KIND, SelectionScope.TIME);
   private static ArrangerOverviewTimeSelection instance;

   public static ArrangerOverviewTimeSelection getInstance() {
      if (instance == null) {
         instance = new ArrangerOverviewTimeSelection(StudioApplication.getInstance().getSelectionSources().getArrangerOverviewTimeContext());
      }

      return instance;
   }

   private ArrangerOverviewTimeSelection(TimeSelectionContext timelineSource) {
      super(timelineSource);
   }

   @Override
   public SelectionKind getKind() {
      return OVERVIEW_TIME_SELECTION;
   }


/** Called once by the module initializer, with the other selection kinds. */

public static void register() {


SelectionKinds.register(ArrangerOverviewTimeSelection.class);

}
}
