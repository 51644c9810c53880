/*
 * A Bindable that can also supply its PropertyBinding.
 */
package unnamed;

import com.drarovan.ramona.expression.Bindable;

public interface BindingSource extends Bindable {
   com.drarovan.ramona.core.PropertyBinding getBinding();
}
