package unnamed;

/**
 * A view widget as its model sees it: its type and itself under each of its roles.
 */
public interface ViewApi {

    DeviceType getDeviceType();

    unnamed.facet.EventContext getEventContext();

    ViewBase asUnit();

    Device2 getDeviceContext();

    com.drarovan.ramona.core.Context2 asCore();

    TimingInfo getTiming();

    EditorRef getEditorDelegate();

    TypeRef getTypeRef();

    Timeline getTimeline();

    com.drarovan.ramona.core.Group toGig();

    Clip2 getStateContext();
}
