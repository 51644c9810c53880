package unnamed;

import com.drarovan.ramona.core.Context2;

/**
 * Cell that resolves a pointer position to the context under it within its bounds.
 */
public class HitTester extends SelectableCell {
    final ItemView owner;

    @Override
    protected Object hitTestObject(double x, double y) {
        return hitTest(x, y);
    }

    protected Context2 hitTest(double x, double y) {
        // Returns null when nothing of the HitResult type lies at the point.
        HitResult result = (HitResult) HitLocator.find(getBounds(), x, y, HitResult.class);
        if (result != null) {
            return (Context2) result.getTarget();
        }
        return null;
    }

    @Override
    protected void populateClipboard(ClipboardBuilder builder) {
        // Looks the item up with a null context. When no item is found, the clipboard is left
        // untouched.
        FilterItem item = this.owner.getState().findItem((Context2) null);
        if (item != null) {
            builder.addItem(item);
        }
    }

    protected HitTester(ItemView owner) {
        super(owner.getState(), true);
        this.owner = owner;
    }
}
