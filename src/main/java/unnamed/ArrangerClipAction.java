package unnamed;

/**
 * Pastes copied automation onto an arranger clip.
 */
public class ArrangerClipAction extends AutomationPasteTask {

    public ArrangerClipAction(final AutomationClipboard owner, final Session session, final Element2 element, final int flags,
            final com.drarovan.flt.document.core.iface.clipboard.clip.ArrangerClipInsertionPoint point, final AutomationPointList points) {
        super(owner, session, element, flags, point, points);
    }
}
