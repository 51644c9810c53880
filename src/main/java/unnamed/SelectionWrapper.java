package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * State of a nested device chain selection.
 */
public class SelectionWrapper extends DeviceChain {
    private static SelectionWrapper defaultInstance;

    public SelectionWrapper() {
    }

    /**
     * The instance shared as the default; made on first use.
     */
    public static SelectionWrapper getDefault() {
        if (defaultInstance == null)
            defaultInstance = new SelectionWrapper();
        return defaultInstance;
    }
}
