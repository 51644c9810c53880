/*
 * A Context2 that also supplies a display label.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;

public interface LabeledPreferences extends Context2 {
    String getLabel();
}
