package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Base of an icon that shows the state of a test: running, completed, and whether it passed. The
 * failure, error and skip cells take the flags of the test they are bound to; a failure or an
 * error marks the test as not passed.
 */
public abstract class StatusIconBase extends Component {

    private static final AtomicInteger nextUnitId = new AtomicInteger(1);

    protected boolean running;
    protected boolean completed;
    protected boolean passed;

    private final BooleanSetting failureCell = new BooleanSetting(false);
    private final BooleanSetting errorCell = new BooleanSetting(false);
    private final BooleanSetting skipCell = new BooleanSetting(false);
    private int unitId;

    protected StatusIconBase() {
    }

    protected void preInit() {
        assert Assertions3.check(unitId == 0);
    }

    /** Makes the flags decide whether the test passed. */
    protected void setUp() {
        final EventListener countListener = event -> setPassed(!failureCell.getBoolValue()
                && !errorCell.getBoolValue());
        failureCell.addListener(countListener);
        errorCell.addListener(countListener);
    }

    /** Gives the icon its unit id; the icon is complete afterwards. */
    protected void initBase() {
        unitId = nextUnitId.getAndIncrement();
    }

    public int getUnitId() {
        return unitId;
    }

    public BooleanSetting getFailureCell() {
        return failureCell;
    }

    public BooleanSetting getErrorCell() {
        return errorCell;
    }

    public BooleanSetting getSkipCell() {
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
