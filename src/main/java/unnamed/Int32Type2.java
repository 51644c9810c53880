/*
 * Unsigned integer type with a bit width of 32.
 */
package unnamed;

final class Int32Type2 extends IntType {

    public Int32Type2() {
        // do nothing
    }

    @Override
    public int getBitWidth() {
        return 32;
    }

    @Override
    public boolean isSigned() {
        return false;
    }

}
