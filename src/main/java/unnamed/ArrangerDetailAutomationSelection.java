/*
 * Automation-event selection kept as one lazily created shared instance, bound to the
 * application's automation-event selection context, reporting its own type, which derives from the
 * automation-event type; register() adds the class to SelectionKinds.
 */
package unnamed;

import com.drarovan.flt.app.StudioApplication;

public class ArrangerDetailAutomationSelection extends AutomationEventSelection
{
    private ArrangerDetailAutomationSelection(SelectionContext context)
    {
        super(context);
    }
    public static final SelectionType TYPE = new SelectionType(
            "arranger_detail_automation_event_selection", AutomationEventSelection.TYPE);


    private static ArrangerDetailAutomationSelection instance = null;

    public static ArrangerDetailAutomationSelection getInstance()
    {
        // Created on the first call only, so the application's selection context is read once and
        // later callers share that object.
        if(instance == null) {
            instance = new ArrangerDetailAutomationSelection(
                    StudioApplication.getInstance().getSelectionContexts().automationEventContext());
        }
        return instance;
    }

    @Override
    public SelectionType getType()
    {
        return TYPE;
    }


/** Called once by the module initializer, with the other selection kinds. */

public static void register() {


SelectionKinds.register(ArrangerDetailAutomationSelection.class);

}
}
