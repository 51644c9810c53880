/*
 * Package-private drag interaction that only keeps the component passed at construction.
 */
package unnamed;

/* package */ class ContextHolder extends AbstractDragInteraction {
    final Component context;

    ContextHolder(final Component context) {
        this.context = context;
    }
}
