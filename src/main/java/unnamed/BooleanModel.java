package unnamed;

import com.drarovan.ramona.core.BaseObject;
import com.drarovan.ramona.core.ManagedObject;

/**
 * The accessors that both ObservableBooleanBase and ParameterizedValueNode answer.
 */
public interface BooleanModel
{
  Object asComponent();
}
