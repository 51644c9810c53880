package unnamed;

import com.drarovan.ramona.core.Element;

/**
 * How a block of parameter values finds its owner. By default a block that is its own host owns
 * itself.
 */
public class ParamMode implements GroupMode, ElementMode {

    public static final ParamMode DEFAULT = new ParamMode();

    protected ParamMode() {
    }

    public Element resolveOwner(Element element) {
        return element;
    }
}
