/*
 * Describes the 64-bit floating type, printed as f64 and described as double.
 */
package unnamed;

final class DoubleType extends FloatingType {

    public DoubleType() {
    }

    @Override
    public int getBitWidth() {
        return 64;
    }

    @Override
    public String getDescription() {
        return "double";
    }

}
