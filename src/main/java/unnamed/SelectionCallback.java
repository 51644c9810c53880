/*
 * Selection callback. For a non-empty selection that has a source, it performs a
 * ClipboardPasteTarget2 built from the items and source through UndoRegistry, then runs the
 * optional completion runnable.
 */
package unnamed;

import java.util.Collection;

final class SelectionCallback implements Callback2 {
    final Runnable onComplete;

    SelectionCallback(final Runnable runnable) {
        this.onComplete = runnable;
    }

    public void notifySelection(final SelectionEvent selection) {
        final Source from = selection.getSource();
        final Collection items = selection.getItems();
        // These checks run only with assertions enabled; the if below is the guard that applies in
        // every run.
        assert Asserts.verify(!from.isLocked());
        assert Asserts.verify(from != null);
        assert Asserts.verify(items.contains(from));
        if (!items.isEmpty() && from != null) {
            UndoRegistry.perform(new ClipboardPasteTarget2(items, from));
            if (this.onComplete != null) {
                this.onComplete.run();
            }
        }
    }

    @Override
    public void onError(final Exception e) {
    }

    @Override
    public void notifySelectionObject(final Object value) {
        this.notifySelection((SelectionEvent) value);
    }
}
