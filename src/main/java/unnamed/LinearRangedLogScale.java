/*
 * Scale mapping built by create(), which runs initialize() (initMapping then finishInit), then
 * setup() to set its name, then an invariant check that runs only with assertions enabled.
 */
package unnamed;

public class LinearRangedLogScale extends ScaleMapping {

    public static LinearRangedLogScale create() {
        final LinearRangedLogScale linearRangedLogScale = new LinearRangedLogScale();
        linearRangedLogScale.initialize();
        linearRangedLogScale.setup();
        assert Asserts.check(linearRangedLogScale.checkInvariants());
        return linearRangedLogScale;
    }

    protected LinearRangedLogScale() {

    }

    protected final void initialize() {
        super.initMapping();
        finishInit();
    }

    @Override
    public void setup() {
        super.setup();
        setName("lin -> ranged log");
    }

    /**
     * Source and target are level parameters built with identical arguments (0.0, 1.0, 0.0,
     * linear, no unit); only the ClipFactory call and label differ.
     */
    @Override
    protected void createEndpoints() {
        setSource(ClipFactory.fromTextWithSource("lin", LevelParameter.create(0.0, 1.0, 0.0, CurveType.LINEAR, NumericUnit.NONE)));
        setTarget(ClipFactory.fromTextNoCheck("ranged log", LevelParameter.create(0.0, 1.0, 0.0, CurveType.LINEAR, NumericUnit.NONE)));
    }

}
