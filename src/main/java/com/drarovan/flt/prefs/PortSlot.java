package com.drarovan.flt.prefs;

import unnamed.SimpleValue;

/**
 * A slot of a controller that one MIDI port is chosen for; the choice is watched.
 */
public class PortSlot
{
  private final String name;
  private final SimpleValue selectedPort = new SimpleValue();

  public PortSlot(final String name)
  {
    this.name = name;
  }

  public String getName()
  {
    return name;
  }

  /** The port chosen for the slot, or a null value when none is. */
  public SimpleValue selectedPort()
  {
    return selectedPort;
  }

  /** Chooses the port (or route target) for the slot. */
  public void assign(final unnamed.Assignable target)
  {
    selectedPort.setValue(target);
  }
}
