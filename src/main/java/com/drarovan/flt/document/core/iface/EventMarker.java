/*
 * Declares an empty abstract interface over Sequencer, with no members of its own.
 */
package com.drarovan.flt.document.core.iface;

public abstract interface EventMarker extends Sequencer
{

}
