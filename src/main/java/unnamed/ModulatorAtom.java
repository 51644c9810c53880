package unnamed;

import com.drarovan.flt.document.core.iface.clipboard.modulation.ModulationSourceVisitor;

/**
 * A modulator atom as the modulation target panel reads it: how many targets it has, its source
 * data, its target and the context that visits its modulation sources.
 */
public interface ModulatorAtom extends ValueAtom {

    int getCount();

    Object getSourceData();

    Object getTarget();

    ModulationSourceVisitor getEvalContext();
}
