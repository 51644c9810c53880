/*
 * Unsigned integer type with a bit width of 8.
 */
package unnamed;

final class Int8Type2 extends IntType {

    public Int8Type2() {
        // do nothing
    }

    @Override
    public int getBitWidth() {
        return 8;
    }

    @Override
    public boolean isSigned() {
        return false;
    }

}
