package com.drarovan.flt.widget.core.timeline;

/**
 * A model of clip events with a default value for places without an event.
 */
public interface ClipEventModel {
   double getDefaultValue();

   /** Snaps a value read from the parameter's curve, as the model's grid and context allow. */
   double snapPosition(double value, unnamed.ModulatedParameter parameter, unnamed.SnapFilter filter,
         unnamed.GridSettings settings);
}
