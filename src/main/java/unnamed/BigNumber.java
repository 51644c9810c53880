package unnamed;

/**
 * Big number, as its callers use it.
 */
public class BigNumber {
    private BigNumber bigNumber;
    private BigNumber bigNumber1;
    private byte[] bytes;
    private int value;

    public BigNumber(byte[] bytes) {
        this.bytes = bytes;
    }

    public BigNumber(int value, byte[] bytes) {
        this.value = value;
        this.bytes = bytes;
    }

    public void bitLength() {
    }

    public void compareTo(BigNumber bigNumber) {
        this.bigNumber = bigNumber;
    }

    public void modPow(BigNumber bigNumber, BigNumber bigNumber1) {
        this.bigNumber = bigNumber;
        this.bigNumber1 = bigNumber1;
    }

    public void toByteArray() {
    }
}
