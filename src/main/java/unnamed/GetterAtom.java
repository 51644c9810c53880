package unnamed;

import com.drarovan.flt.document.core.master.device.AutomatableParameter;

/**
 * The getter atom of a plug-in parameter, through which its value is read.
 */
public class GetterAtom extends BaseAtom {

    public GetterAtom(final AutomatableParameter target) {
        super(target);
    }
}
