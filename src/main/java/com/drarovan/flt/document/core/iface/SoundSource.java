/*
 * Marks a control surface as a sound source, adding no members.
 */
package com.drarovan.flt.document.core.iface;

public interface SoundSource extends ControlSurface {
}
