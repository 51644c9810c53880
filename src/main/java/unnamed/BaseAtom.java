package unnamed;

import com.drarovan.flt.document.core.master.device.AutomatableParameter;

/**
 * An atom made for a plug-in parameter: the object an event property or helper action of the
 * parameter carries, bound to the parameter it is about.
 */
public class BaseAtom {

    private final AutomatableParameter target;

    public BaseAtom(final AutomatableParameter target) {
        assert Assertions2.check(target != null);
        this.target = target;
    }

    public AutomatableParameter getTarget() {
        return target;
    }
}
