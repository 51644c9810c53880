/*
 * A value holding a byte array, which the constructor asserts is non-null.
 */
package unnamed;

public class ByteArrayValue extends ValueBase {
    public final byte[] data;

    public ByteArrayValue(byte[] data) {
        assert SoundAssertions.checkSoundSecondary(data != null);
        this.data = data;
    }
}
