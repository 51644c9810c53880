/*
 * Adds nothing to the automation paste task: the constructor hands the owner, session, element,
 * flags, launcher insertion point and point list straight to it.
 */
package unnamed;

/**
 * Pastes copied automation onto a clip launcher clip.
 */
public class ClipLauncherClipAction extends AutomationPasteTask {

    public ClipLauncherClipAction(final AutomationClipboard owner, final Session session, final Element2 element, final int flags,
            final com.drarovan.flt.document.core.iface.clipboard.clip.ClipLauncherClipInsertionPoint point, final AutomationPointList points) {
        super(owner, session, element, flags, point, points);
    }
}
