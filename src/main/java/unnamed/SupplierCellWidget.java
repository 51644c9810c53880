/*
 * A cell holding a Supplier whose current value is put on the clipboard when a drag starts with
 * the selection button. create builds the widget, runs initializeWithSupplier, then
 * finishCreation. initializeWithSupplier runs super.initialize, then initializeBase, then stores
 * the supplier.
 */
package unnamed;

import java.util.function.Supplier;

public class SupplierCellWidget extends AbstractWidgetBase2 {


    public static SupplierCellWidget create(Supplier supplier) {
        SupplierCellWidget widget = new SupplierCellWidget();

        widget.initializeWithSupplier(supplier);
        widget.finishCreation();
        assert DebugChecks.check( widget.isCreated() );
        return widget;
    }

    public static SupplierCellWidget create(Component owner, Supplier valueSupplier) {
        SupplierCellWidget cell = create(valueSupplier);
        // The cast throws if owner is not Paintable; attachTo sets the parent only when owner is
        // also a Component.
        cell.attachTo((Paintable) owner);
        return cell;
    }

    protected SupplierCellWidget() {
    }

    protected final void initializeWithSupplier(Supplier supplier) {
        assert Assertions.verify(supplier != null);
        super.initialize();
        initializeBase();
        valueSupplier = supplier;
    }

    @Override
    protected AbstractDragInteraction createInteraction(MouseButton button, double x, double y, InputModifiers modifiers, int clickCount) {
        // Any other button falls back to the base class, which returns null.
        return button == MouseButton.SELECTION ? new SupplierSelectionPainter(this) : super.createInteraction(button, x, y, modifiers, clickCount);
    }

    Supplier valueSupplier;
}
