package unnamed;

import com.drarovan.ramona.core.TypedObject;

/**
 * The layout settings of the mappings browser panel.
 */
public class MappingsBrowserLayout implements TypedObject {
}
