package unnamed;

import com.drarovan.flt.document.core.master.device.AutomatableParameter;

/**
 * The listener atom of a plug-in parameter, through which changes of its value are heard.
 */
public class ListenerAtom extends BaseAtom {

    public ListenerAtom(final AutomatableParameter target) {
        super(target);
    }
}
