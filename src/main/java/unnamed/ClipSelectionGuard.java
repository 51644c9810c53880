/*
 * Visits rendered items and only looks at visits made at track time zero. At that time the owner's
 * anchor item may pass once. After it, every further zero-time visit throws
 * DuplicateSelectionException describing the item being visited. The failed flag is never cleared,
 * so once it is set, the same guard keeps throwing.
 */
package unnamed;

final class ClipSelectionGuard
    implements RenderContext
    {

        @Override
        public void visit(ItemFilter item, PaintTarget target, int index, double time, double trackTime, double start, double end, double alpha, boolean selected)
        {
            if(trackTime == 0.0D)
            {
                if(failed)
                    throw new DuplicateSelectionException(ClipSelection.describe((ClipElement)item, index, true));
                if(item == owner.getAnchorItem())
                {
                    // With assertions on, checks that the anchor arrives at the index the owner
                    // records for it.
                    if(!assertionsOff && !Asserts.checkState(index == owner.getAnchorIndex()))
                        throw new AssertionError();
                    failed = true;
                }
            }
        }

        private final EventRef owner;
        private boolean failed;
        private static final boolean assertionsOff = !Track3.class.desiredAssertionStatus();

        public ClipSelectionGuard(EventRef owner)
        {
            this.owner = owner;
        }

}
