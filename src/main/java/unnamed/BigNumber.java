package unnamed;

import java.math.BigInteger;

/**
 * An arbitrary-size integer, as the license decryption computes with it.
 */
public class BigNumber extends BigInteger {

    /** From the two's-complement big-endian bytes. */
    public BigNumber(byte[] bytes) {
        super(bytes);
    }

    /** From a sign (-1, 0 or 1) and the big-endian bytes of the magnitude. */
    public BigNumber(int signum, byte[] magnitude) {
        super(signum, magnitude);
    }

    @Override
    public BigNumber modPow(BigInteger exponent, BigInteger modulus) {
        return new BigNumber(super.modPow(exponent, modulus).toByteArray());
    }
}
