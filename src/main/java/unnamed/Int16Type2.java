/*
 * Unsigned integer type with a bit width of 16.
 */
package unnamed;

final class Int16Type2 extends IntType {

    public Int16Type2() {
        // do nothing
    }

    @Override
    public int getBitWidth() {
        return 16;
    }

    @Override
    public boolean isSigned() {
        return false;
    }

}
