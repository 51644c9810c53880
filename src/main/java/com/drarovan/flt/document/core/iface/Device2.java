/*
 * Joins the track-node, device-chain, channel, label, device-node and port contracts into one
 * device type. On top of those it adds getters for its entry, parameters, curve, rack slot, meter,
 * info, input and output signal types, an indexed label lookup, and a reset.
 */
package com.drarovan.flt.document.core.iface;

import com.drarovan.ramona.core.ChannelFacet;

import unnamed.CurveProvider;
import unnamed.DeviceNodeFacet;
import unnamed.InfoBlock;
import unnamed.Labeled2;
import unnamed.Listenable;
import unnamed.MeterSource;
import unnamed.MidiNoteTarget;
import unnamed.ParamSet;
import unnamed.PortFacet;
import unnamed.SignalType;

public interface Device2 extends TrackNode, DeviceChain, ChannelFacet, Labeled2, DeviceNodeFacet, PortFacet
{
  public abstract MidiNoteTarget getEntry();

  public abstract ParamSet getParams();

  public abstract CurveProvider getCurve();

  public abstract Listenable getRackSlot();

  public abstract MeterSource getMeter();

  public abstract String getLabel(int index);

  public abstract InfoBlock getInfo();

  public abstract SignalType getInput();

  public abstract SignalType getOutput();

  public abstract void reset();
}
