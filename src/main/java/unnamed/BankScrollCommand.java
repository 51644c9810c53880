/*
 * A queued scroll request for a control surface bank, run against its BankItemTargetUpdater.
 * Commands with the same target and class are equal and serve as their own reduction key, so
 * another command can be folded into this one by reduce and only the merged request runs. Absolute
 * modes carry an index of at least 0; the relative mode carries a non-zero offset with index -1.
 */
package unnamed;

import com.drarovan.flt.control_surface.proxy.BankItemTargetUpdater;

public class BankScrollCommand extends ControlSurfaceCommand {
    private int index;
    private ScrollMode scrollMode;
    private int relativeOffset = 0;
    private boolean immediate;

    public static BankScrollCommand scrollTo(BankItemTargetUpdater bankItemTargetUpdater, int i) {
        assert Assertions3.check(i >= 0);
        return new BankScrollCommand(bankItemTargetUpdater, i, ScrollMode.SCROLL_TO, true);
    }

    public static BankScrollCommand scrollIntoView(BankItemTargetUpdater bankItemTargetUpdater, int i) {
        assert Assertions3.check(i >= 0);
        return new BankScrollCommand(bankItemTargetUpdater, i, ScrollMode.SCROLL_INTO_VIEW, true);
    }

    /**
     * The absolute factories always scroll immediately; here the caller chooses immediacy.
     */
    public static BankScrollCommand scrollRelative(BankItemTargetUpdater bankItemTargetUpdater, int i, boolean z) {
        assert Assertions3.check(i != 0);
        return new BankScrollCommand(bankItemTargetUpdater, i, ScrollMode.SCROLL_RELATIVE, z);
    }

    private BankScrollCommand(BankItemTargetUpdater bankItemTargetUpdater, int i, ScrollMode mode, boolean z) {
        super(bankItemTargetUpdater);
        assert Assertions3.check(bankItemTargetUpdater != null);
        this.scrollMode = mode;
        if (this.scrollMode == ScrollMode.SCROLL_RELATIVE) {
            assert Assertions3.check(i != 0);
            this.index = -1;
            this.relativeOffset = i;
        } else {
            assert Assertions3.check(i >= 0);
            this.index = i;
            this.relativeOffset = 0;
        }
        this.immediate = z;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        return obj != null && obj.getClass() == getClass() && ((BankScrollCommand) obj).mControlSurfaceObject == this.mControlSurfaceObject;
    }

    @Override
    public int hashCode() {
        return ((BankItemTargetUpdater) this.mControlSurfaceObject).hashCode() + getClass().hashCode();
    }

    @Override
    public Object getReductionKey() {
        return this;
    }

    @Override
    public void reduce(Event event) {
        assert Assertions3.check(event != null);
        assert Assertions3.check(event.getClass() == getClass());
        BankScrollCommand bankScrollCommand = (BankScrollCommand) event;
        // An absolute request replaces the index and mode and drops any offset gathered so far; a
        // relative one adds to the offset. Example: scrollTo 5 merged with scrollRelative -8 runs
        // doScrollTo(max(0, 5 - 8)) = 0, and +2 merged with +3 runs doScrollBy(5).
        if (bankScrollCommand.scrollMode != ScrollMode.SCROLL_RELATIVE) {
            assert Assertions3.check(bankScrollCommand.relativeOffset == 0);
            this.index = bankScrollCommand.index;
            this.relativeOffset = 0;
            this.scrollMode = bankScrollCommand.scrollMode;
        } else {
            assert Assertions3.check(bankScrollCommand.relativeOffset != 0);
            this.relativeOffset += bankScrollCommand.relativeOffset;
        }
        // Immediacy only ever turns on while merging: one immediate request makes the merged one
        // immediate.
        if (bankScrollCommand.immediate) {
            this.immediate = true;
        }
    }

    @Override
    protected void run() {
        // The absolute modes apply any merged offset to the index and clamp the result at 0; the
        // relative mode passes only the summed offset.
        switch (this.scrollMode) {
            case SCROLL_TO:
                ((BankItemTargetUpdater) this.mControlSurfaceObject).doScrollTo(Math.max(0, this.index + this.relativeOffset), this.immediate);
                return;
            case SCROLL_INTO_VIEW:
                ((BankItemTargetUpdater) this.mControlSurfaceObject).doScrollIntoView(Math.max(0, this.index + this.relativeOffset), this.immediate);
                return;
            case SCROLL_RELATIVE:
                ((BankItemTargetUpdater) this.mControlSurfaceObject).doScrollBy(this.relativeOffset, this.immediate);
                return;
            default:
                return;
        }
    }
}
