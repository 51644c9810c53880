/*
 * A drag gesture that, at drag start, asks its owner's supplier for a value and adds it to the
 * clipboard unless it is null.
 */
package unnamed;

class SupplierSelectionPainter extends AbstractDragItemGesture {

    final SupplierCellWidget owner;

    SupplierSelectionPainter(SupplierCellWidget owner) {
        this.owner = owner;
    }

    @Override
    protected void startDrag(ClipboardBuilder clipboardBuilder) {
        Object hintValueSupplier = owner.valueSupplier.get();
        if (hintValueSupplier != null) {
            clipboardBuilder.addObject(hintValueSupplier);
        }
    }


}
