package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Base of an icon that shows the state of a test: running, completed, and whether it passed. The
 * failure, error and skip cells take the counts of the test they are bound to; a failure or error
 * count above zero marks the test as not passed.
 */
public abstract class StatusIconBase extends Component {

    private static final AtomicInteger nextUnitId = new AtomicInteger(1);

    protected boolean running;
    protected boolean completed;
    protected boolean passed;

    private final IntegerValue failureCell = new IntegerValue(0);
    private final IntegerValue errorCell = new IntegerValue(0);
    private final IntegerValue skipCell = new IntegerValue(0);
    private int unitId;

    protected StatusIconBase() {
    }

    protected void preInit() {
        assert Assertions3.check(unitId == 0);
    }

    /** Makes the counts decide whether the test passed. */
    protected void setUp() {
        final EventListener countListener = event -> setPassed(failureCell.getIntegerValue() == 0
                && errorCell.getIntegerValue() == 0);
        failureCell.addListener(countListener);
        errorCell.addListener(countListener);
    }

    /** Gives the icon its unit id; the icon is complete afterwards. */
    protected void initBase() {
        unitId = nextUnitId.getAndIncrement();
    }

    public void setContent(Paintable content) {
        setContent((Component) content);
    }

    public int getUnitId() {
        return unitId;
    }

    public IntegerValue getFailureCell() {
        return failureCell;
    }

    public IntegerValue getErrorCell() {
        return errorCell;
    }

    public IntegerValue getSkipCell() {
        return skipCell;
    }

    public void setRunning(boolean value) {
        if (running != value) {
            running = value;
            onRunningChanged(value);
        }
    }

    public void setCompleted(boolean value) {
        if (completed != value) {
            completed = value;
            onCompletedChanged(value);
        }
    }

    public void setPassed(boolean value) {
        if (passed != value) {
            passed = value;
            onPassedChanged(value);
        }
    }

    protected void onRunningChanged(boolean value) {
        repaint();
    }

    protected void onCompletedChanged(boolean value) {
        repaint();
    }

    protected void onPassedChanged(boolean value) {
        repaint();
    }
}
