package unnamed;

/**
 * One of the places of the engine that a remote session can run a project in, numbered from 0.
 */
public class EngineSlot {

    private final int index;

    public EngineSlot(int index) {
        assert Assert.check(index >= 0);
        this.index = index;
    }
}
