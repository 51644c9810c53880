package unnamed;

import com.drarovan.ramona.core.FlagValue;
import com.drarovan.ramona.core.NumberValue;

/**
 * The settings of one lane: its key, the value the lane edits and the flag that snaps it.
 */
public class LaneEntry {
    private final int key;
    private final NumberValue value = new NumberValue(0.0);
    private final FlagValue flag = new FlagValue(false);

    public LaneEntry(int key) {
        this.key = key;
    }

    public int getKey() {
        return key;
    }

    public NumberValue getValue() {
        return value;
    }

    public FlagValue getFlag() {
        return flag;
    }
}
