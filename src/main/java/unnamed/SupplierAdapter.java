/*
 * Exposes a DoubleProvider as a DoubleSource, reading it afresh on each getValue call.
 */
package unnamed;

class SupplierAdapter implements DoubleSource {
    final DoubleProvider supplier;

    final ValueOwner owner;

    SupplierAdapter(ValueOwner owner, DoubleProvider supplier) {
        this.owner = owner;
        this.supplier = supplier;
    }

    @Override
    public double getValue() {
        return this.supplier.getValue();
    }
}
