/*
 * A note selection action that commits by handing its render sink, source state, items and target
 * to NoteActions.apply, passing itself as the last argument.
 */
package unnamed;

import java.util.Collection;
import java.util.HashSet;

public class NoteSelectionAction extends NoteSelectionActionBase
{
    public NoteSelectionAction(final RenderSink renderSink, final ActionContext context, final Collection items, final SelectableItem target, final double op, final boolean operation) {
        super(renderSink, context, items, target, op, operation);
    }
    
    @Override
    protected void commitChanges() {
        NoteActions.apply(this.getRenderSink(), this.getSourceState(), this.getItems(), this.target, this);
    }
    
    @Override
    protected Collection toUniqueSet(final Collection targets) {
        final HashSet<SelectableItem> unique = new HashSet<SelectableItem>();
        for (final SelectableItem item : (Collection<SelectableItem>) targets) {
            // Each item is copied with false; null copies are dropped and equal copies collapse in
            // the HashSet, so the result has no duplicates and no set order.
            final SelectableItem copy = item.copy(false);
            if (copy != null) {
                unique.add(copy);
            }
        }
        return unique;
    }
}
