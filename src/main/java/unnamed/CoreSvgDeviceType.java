package unnamed;

/**
 * Type descriptor of the core SVG devices; every such device finds its type through INSTANCE.
 */
public class CoreSvgDeviceType extends NodeType {

    public static final CoreSvgDeviceType INSTANCE = new CoreSvgDeviceType("core_svg_device", 0);

    protected CoreSvgDeviceType(String name, int id) {
        super(name, id);
    }

    @Override
    protected Class instanceClass() {
        return CoreSvgDevice.class;
    }
}
