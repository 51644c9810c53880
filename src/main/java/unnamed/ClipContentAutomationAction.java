package unnamed;

/**
 * Pastes copied automation into the automation of a clip's content.
 */
public class ClipContentAutomationAction extends AutomationPasteTask {

    public ClipContentAutomationAction(final AutomationClipboard owner, final Session session, final Element2 element, final int flags,
            final com.drarovan.flt.document.core.iface.clipboard.automation.ClipContentAutomationInsertionPoint point, final AutomationPointList points) {
        super(owner, session, element, flags, point, points);
    }
}
