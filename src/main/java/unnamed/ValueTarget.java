package unnamed;

import com.drarovan.ramona.core.Context2;

public interface ValueTarget extends Context2, RangeTarget, ValueSource {

    /** The automation value the target reads its end from. */
    AutomationValue getAutomationValue();

    /** Whether the target is kept within the end of its context. */
    boolean isBounded();

    /** The context the target lies in; a bounded target stays before its end. */
    OwnerReference getContext();

    /** Reads the target's value again after it changed. */
    void refresh();
}
