package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * An atom that holds a decimal value.
 */
public abstract class DecimalAtom extends Group {

    protected DecimalAtom() {
    }
}
