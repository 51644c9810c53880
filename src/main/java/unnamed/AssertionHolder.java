/*
 * Records once, at class load, whether ThreadBoundRunner's assertions are off.
 */
package unnamed;

class AssertionHolder {

    static final boolean assertionsOff;

    static {
        assertionsOff = !ThreadBoundRunner.class.desiredAssertionStatus();
    }
}
