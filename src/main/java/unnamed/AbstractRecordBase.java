package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * Base of the records an observable value creates as its instances.
 */
public abstract class AbstractRecordBase extends ValueBase implements Target {

    protected AbstractRecordBase() {
    }
}
