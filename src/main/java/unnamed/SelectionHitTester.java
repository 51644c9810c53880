/*
 * Hit resolver that returns the tested component itself when the configured button and index find
 * a hit at the point, and null otherwise.
 */
package unnamed;

class SelectionHitTester implements HitResolver {
    final boolean wantsFirst;
    final MouseButton mode;
    final int index;
    final InputModifiers cursor;
    final Component owner;

    SelectionHitTester(Component owner, boolean wantsFirst, MouseButton mode, int index, InputModifiers cursor) {
        this.owner = owner;
        this.wantsFirst = wantsFirst;
        this.mode = mode;
        this.index = index;
        this.cursor = cursor;
    }

    public Component resolveHit(Component e, double x, double y) {
        // With wantsFirst set, only selection index 1 is tested, against the selection area; any
        // other button or index misses.
        if (this.wantsFirst) {
            if (mode == MouseButton.SELECTION && index == 1) {
                return e.hitSelectionArea(x, y, cursor) != null ? e : null;
            }
            return null;

        }
        // For the selection button, indexes 0, 1 and 2 test the component itself, a hit child and
        // a hit leaf; any other button or index uses the general hit test.
        if (mode == MouseButton.SELECTION && index == 0) {
            return e.isHitAt(x, y, cursor) ? e : null;
        }
        if (mode == MouseButton.SELECTION && index == 1) {
            return e.findHitChild(x, y, cursor) != null ? e : null;
        }
        if (mode == MouseButton.SELECTION && index == 2) {
            return e.findHitLeaf(x, y, cursor) != null ? e : null;
        }
        return e.isHitFor(x, y, mode, index, cursor) ? e : null;
    }
    @Override
    public Object hitTest(Component e, double x, double y) {
        return resolveHit(e,x,y);
    }
}
