package unnamed;

import com.drarovan.flt.document.core.master.device.EnumParameter;

/**
 * Maps the item index of a source enum parameter to the item index of the target parameter it
 * converts to.
 */
public interface EnumMapper
{
    int compare(int value, EnumParameter source, EnumParameter target);
}
