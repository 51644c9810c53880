/*
 * Adds nothing to AutomationPasteTask: every argument, including the arranger insertion point and
 * the points, is passed on unchanged.
 */
package unnamed;

/**
 * Pastes copied automation into a track's arranger automation.
 */
public class ArrangerAutomationAction extends AutomationPasteTask {

    public ArrangerAutomationAction(final AutomationClipboard owner, final Session session, final Element2 element, final int flags,
            final com.drarovan.flt.document.core.iface.clipboard.automation.ArrangerAutomationInsertionPoint point, final AutomationPointList points) {
        super(owner, session, element, flags, point, points);
    }
}
