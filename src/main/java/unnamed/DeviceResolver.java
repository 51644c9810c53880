package unnamed;

/**
 * Finds the devices that templates name.
 */
public interface DeviceResolver {

    TemplateDevice lookupDevice(TemplateDevice template);
}
