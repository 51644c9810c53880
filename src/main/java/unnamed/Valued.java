package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

/**
 * The views a valued parameter answers: itself and its type, seen at each level of their chains.
 */
public interface Valued {

    ParamOwner getParamOwner();

    ParamBase getView();

    TextContext textContext();

    Context2 context2();

    Group group();

    SchemaBase schemaBase();
}
