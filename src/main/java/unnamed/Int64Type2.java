/*
 * Unsigned integer type with a bit width of 64.
 */
package unnamed;

final class Int64Type2 extends IntType {

    public Int64Type2() {
        // do nothing
    }

    @Override
    public int getBitWidth() {
        return 64;
    }

    @Override
    public boolean isSigned() {
        return false;
    }

}
