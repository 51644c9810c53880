/*
 * Abstract node base that adds nothing to NodeBase beyond a protected no-argument constructor.
 */
package unnamed;

public abstract class AbstractNodeBase2 extends NodeBase {
    protected AbstractNodeBase2() {
        super();
    }
}
