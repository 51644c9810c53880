package unnamed;

import com.drarovan.ramona.core.BooleanProperty;

/**
 * Not condition, as its callers use it.
 */
public class NotCondition {
    private BooleanProperty booleanProperty;

    public NotCondition(BooleanProperty booleanProperty) {
        this.booleanProperty = booleanProperty;
    }

}
