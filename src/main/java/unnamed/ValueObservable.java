package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

/**
 * The views an observable value answers: its host and its node, seen at each level of their
 * chains.
 */
public interface ValueObservable {

    ValueHostView asValueHostView();

    ValueBase asValueBase();

    Device2 asDevice();

    Context2 asContext();

    Group asGroup();

    Clip2 asClip();
}
