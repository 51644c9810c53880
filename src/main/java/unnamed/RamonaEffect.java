package unnamed;

/**
 * The core of an effect, as the effect makes it.
 */
public abstract class RamonaEffect extends AbstractRamonaEffect implements com.drarovan.flt.document.core.master.device.DeviceElement {
    protected RamonaEffect()
    {
    }
}
