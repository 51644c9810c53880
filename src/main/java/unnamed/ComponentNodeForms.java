package unnamed;

/**
 * A component node seen in each of its forms: through its type (the ComponentType singleton) or
 * as the wrapped node itself.
 */
public interface ComponentNodeForms {

    DetectorBase asDetectorBase();

    ComponentBase asBaseComponent();

    Device2 asDevice2();

    ContextAlt getHost();

    DeviceComponentNode getFactoryNode();

    TextContext asTypeContext();

    DeviceComponentNode asBaseHandle();

    ParameterInfo asParameterInfo();

    Track4 asTrack4();

    Clip2 asClip2();
}
