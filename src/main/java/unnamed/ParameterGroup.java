package unnamed;

import com.drarovan.ramona.core.Reference;
import com.drarovan.ramona.core.ValueSource;

/**
 * Parameter group that exposes label, value, range and default sources.
 */
public interface ParameterGroup extends ClipEditActions {
    Reference getReference();

    ValueSource getLabelSource();

    ValueSource getValueSource();

    ValueSource getRangeSource();

    ValueSource getDefaultSource();


    void bind(Trigger trigger);
}
