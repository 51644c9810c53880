package unnamed;

import com.drarovan.flt.document.core.master.device.ModuleGrid;

/**
 * The grid of modules a grid device runs per voice.
 */
public class PolyGrid extends ModuleGrid {
}
