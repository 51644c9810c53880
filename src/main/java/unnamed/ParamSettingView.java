package unnamed;

import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.ModelNode;

/**
 * A parameter setting seen at each level of the model: the setting and the factories that make it.
 */
public interface ParamSettingView {

    Group getSettingFactoryAlias();

    unnamed.facet.GroupFactory getFactoryAlias();

    ModelNode getSettingAlias();

    ModelNodeFactory getFactoryAlias2();
}
