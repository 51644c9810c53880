/*
 * Weighted item set whose hooks treat each item as both a layout item and a ClipEditorBase. An
 * item's weight is the editor's getWeight(). Attaching makes the editor the owner's paint target,
 * and a full refresh resets every item as a HostContext.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import java.util.Collection;
import java.util.Set;

public class GroupedParameterSet extends WeightedItemSet {

    public GroupedParameterSet(final Project project, final Collection items, final double transientThreshold, final UpdatePolicy updatePolicy) {
        super(project, items, transientThreshold, updatePolicy);
    }

    @Override
    protected void attach(final LayoutItem item, final Context2 owner) {
        ((HostContext)owner).setPaintTarget((PaintTarget)(ClipEditorBase)item);
    }

    @Override
    protected void refreshAll() {
        // Every item is cast to HostContext, so any other item type throws ClassCastException.
        for (final Group item : (Set<Group>)this.getItems()) {
            ((HostContext)item).reset();
        }
    }

    /**
     * No wrapper is created: the item itself is returned, cast.
     */
    @Override
    protected LayoutItem wrap(final Group item) {
        return (LayoutItem)item;
    }

    @Override
    protected double measure(final LayoutItem item) {
        return ((ClipEditorBase)item).getWeight();
    }
}
