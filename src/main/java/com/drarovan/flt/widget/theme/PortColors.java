package com.drarovan.flt.widget.theme;

import unnamed.Color3;
import unnamed.Component;

/**
 * The colors of module ports, by the kind of signal the port carries.
 */
public interface PortColors {
   /** A color that depends on the component it is drawn in. */
   interface Ref {
      Color3 resolve(Component component);
   }

   Ref getNoteColor();

   Ref getControlColor();

   Ref getAudioColor();
}
