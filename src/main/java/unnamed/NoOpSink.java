/*
 * Sink that ignores every event; create runs preInit and initBase, then postInit, and asserts that
 * the result reports itself built.
 */
package unnamed;

public class NoOpSink extends SinkBase {
    protected NoOpSink() {
    }

    public static NoOpSink create() {
        NoOpSink noopsink = new NoOpSink();
        noopsink.initialize();
        noopsink.postInit();
        assert Assertions2.check(noopsink.isBuilt());
        return noopsink;
    }

    protected final void initialize() {
        super.preInit();
        initBase();
    }

    @Override
    public void handleEvent(SinkEvent e) {
    }
}
