package com.drarovan.flt.document.core.master.device;

import com.drarovan.flt.document.core.iface.clipboard.modulation.ModulationSourceInsertionPoint;

import java.util.Collection;

import unnamed.ClipboardResult;
import unnamed.HeaderContext;
import unnamed.ModulationRoutingClipboard;

/**
 * A source of modulation (a modulator or device output), with the routings that leave it.
 */
public interface ModulationSource {

  /** The routings from this source to its targets. */
  Collection getRoutings();

  /** The paste of the routings of clipboard onto this source, or null if it takes none. */
  ClipboardResult accept(ModulationRoutingClipboard clipboard, ModulationSourceInsertionPoint point, HeaderContext context);

  /** The name the source is shown under, as a value that follows renames. */
  unnamed.TextValue getName();

  /** Makes the source the selected one (its device shows it). */
  void select();

  /** Removes the routing from this source to its target. */
  void removeRouting(ModulationRouting routing);
}
