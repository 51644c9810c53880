package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * State of a nested device chain selection. Setters tell the listeners of the property; store and
 * apply only assign.
 */
public class SelectionWrapper extends com.drarovan.ramona.core.Group {
    SelectionWrapper default;

    public SelectionWrapper() {
    }

    public SelectionWrapper getDefault() {
        return default;
    }
}
