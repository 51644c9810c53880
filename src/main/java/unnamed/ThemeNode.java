package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

/**
 * A theme node seen at each level of the model: the node itself and the type that describes it.
 */
public interface ThemeNode {

    ThemeNodeBase asFontThemeBase();

    Context2 asValue();

    Group asInstance();

    Device2 getTypeRef();

    Clip2 getTypeSchema();
}
