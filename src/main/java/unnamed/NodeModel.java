/*
 * Declares nine bodiless accessors for a component node's model, alternating getters of type
 * objects with copy methods; implementations decide what each returns.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

/**
 * The model behind a component node.
 */
public interface NodeModel {
    ContextAlt getAltContextType();
    AbstractIndexedNode copyIndexedNode();
    TextContext getTypeContext();
    BaseHandle copyHandle();
    Track4 getTrackType();
    BaseObject copyBaseObject();
    DetectorBase getDetectorType();
    BaseComponent copyBaseComponent();
    Device2 getDeviceType();
}
