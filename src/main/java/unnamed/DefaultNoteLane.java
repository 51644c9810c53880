/*
 * create builds a lane by constructing it, running initialize and then finishSetup, and, when
 * assertions are enabled, checking isValid before returning it.
 */
package unnamed;

public class DefaultNoteLane
extends NoteLaneBase {
    static final boolean assertionsDisabled = !DefaultNoteLane.class.desiredAssertionStatus();

    public static DefaultNoteLane create() {
        DefaultNoteLane lane = new DefaultNoteLane();
        lane.initialize();
        lane.finishSetup();
        if (!assertionsDisabled && !Asserts.verifyState(lane.isValid())) {
            throw new AssertionError();
        }
        return lane;
    }

    protected DefaultNoteLane() {
    }

    protected final void initialize() {
        super.initializeBase();
        this.initializeLanes();
    }

    @Override
    protected IndexMapping createMapping(int count) {
        // Covers the whole lane count: for example count 4 gives IntRange.of(0, 3, 0), and count 0
        // gives an upper bound of -1.
        return IndexMappings.of(IntRange.of(0, count - 1, 0));
    }

    @Override
    protected IndexMapping createDefaultMapping() {
        return DefaultMappings.get();
    }
}
