/*
 * Declares one method that maps a lookup's parameter set to its target track container, leaving
 * how it is found to implementations.
 */
package unnamed;

import com.drarovan.flt.document.core.iface.InvalidPresetIdentifierException;
import com.drarovan.flt.document.core.iface.NamedValue;
import com.drarovan.flt.document.core.master.device.*;
import unnamed.Asserts;
import unnamed.ParamSet;
import unnamed.TrackContainer;

/**
 * Resolves the target of a lookup.
 */
public interface Resolver {
    TrackContainer resolveTarget(ParamSet paramSet);
}
