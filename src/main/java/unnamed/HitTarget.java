package unnamed;

import com.drarovan.ramona.core.Context2;

/**
 * A part of a widget that a hit test can find, and the key it reports for what was hit.
 */
public interface HitTarget extends Context2 {

    /** The key for a hit on the target itself. */
    Context2 getKey(PaintTarget target, int index, boolean alternate);

    /** The key for a hit on an item inside the target. */
    Context2 getItemKey(ItemContext context, ItemFilter item, PaintTarget target, int index, boolean alternate);
}
