/*
 * Describes the 32-bit floating type, printed as f32 and described as float.
 */
package unnamed;

final class FloatType extends FloatingType {

    public FloatType() {
    }

    @Override
    public int getBitWidth() {
        return 32;
    }

    @Override
    public String getDescription() {
        return "float";
    }


}
