package unnamed;

import com.drarovan.flt.control_surface.values.RangedValueTarget;

/**
 * The content settings of a clip: its groove shuffle and accent and its timing.
 */
public interface ClipContentSettings {

    Listenable getShuffle();

    RangedValueTarget getAccent();

    ClipTiming getTiming();
}
