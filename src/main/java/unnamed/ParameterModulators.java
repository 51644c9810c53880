package unnamed;

import com.drarovan.flt.document.core.iface.ContentNode;

/**
 * The modulators of a parameter's settings: the main modulator of each node, and the automation
 * they follow.
 */
public interface ParameterModulators {

    /** The modulator of the node, or null when none acts on it. */
    Modulator getModulator(ContentNode node);

    /** The automation the modulators follow. */
    AutomationTimeline getTimeline();
}
