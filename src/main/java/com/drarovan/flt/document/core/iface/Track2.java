/*
 * Declares the full contract of a track: a NodeType kind, several int-indexed views of its
 * contents, each with a count and an index lookup, value models for region, selection and
 * snapshot, listener registration, and a family of insert, remove and paste operations. Most
 * list-based edits and pastes end with a Completion argument, while insertTrack and insertEntry
 * take a Callback2 instead. The defaults all delegate: size to getItems, both context getters to
 * getHost, and the two String-array paste shortcuts to pasteNamedSlices and pasteNamedWarped.
 */
package com.drarovan.flt.document.core.iface;

import java.util.List;

import unnamed.ClipItem;
import unnamed.ClipSource2;
import unnamed.ContainerNode2;
import unnamed.ContentCopier;
import unnamed.ContextProvider;
import unnamed.ContextSource;
import unnamed.DeviceHost2;
import unnamed.EventListener;
import unnamed.MidiNoteTarget;
import unnamed.NodeType;
import unnamed.PanelSource;
import unnamed.TrackState;
import unnamed.WarpMode2;

public abstract interface Track2 extends TrackBase, unnamed.NodeTypeOwner
{
  /**
   * Restated here with the NodeType return type, so every Track2 implementation must supply it.
   */
  @Override
  public abstract NodeType getKind();

  public abstract List getItems();

  public abstract com.drarovan.ramona.core.ListModel getClipRoot();

  public abstract int getIndex();

  public abstract ContainerNode2 getItemAt(int index);

  /** The number of items that getItemAt indexes (those of getItems). */
  default int size() {
    // Calls getItems on every use, so the count follows whatever list the implementation returns
    // at that moment.
    return getItems().size();
  }

  public abstract int indexOf(TrackBase item);

  public abstract List getSubItems();

  public abstract com.drarovan.ramona.core.ListModel getOwner();

  public abstract int getCount2();

  public abstract MidiNoteTarget getEntryAt(int index);

  public abstract int indexOfEntry(MidiNoteTarget midiNoteTarget);

  public abstract MidiNoteTarget getDefaultEntry();

  public abstract com.drarovan.ramona.core.Reference getPosition2();

  public abstract List getAll();

  public abstract com.drarovan.ramona.core.ListModel getParent();

  public abstract int getLength();

  public abstract ContainerNode2 getChildAt(int index);

  public abstract int indexOfChild(TrackBase child);

  public abstract PanelSource getSettings();

  public abstract TrackState getState();

  public abstract DeviceHost2 getHost();

  public abstract com.drarovan.ramona.core.ListModel getRoot();

  public abstract boolean isEnabled2();

  public abstract com.drarovan.ramona.core.ValueModel getRegion();

  /**
   * Each removal method matches one add method by name: attachHandler and detachHandler,
   * addObserver and removeObserver, addListener and removeListener, and addHook and removeHook;
   * nothing here declares them interchangeable.
   */
  public abstract void attachHandler(EventListener handler);

  public abstract void detachHandler(EventListener handler);

  public abstract boolean isLocked();

  public abstract com.drarovan.ramona.core.ValueModel getSelection();

  public abstract void addObserver(EventListener observer);

  public abstract void removeObserver(EventListener observer);

  public abstract com.drarovan.ramona.core.ValueModel getSnapshot();

  public abstract List getSelectedItems();

  public abstract List getVisibleItems();

  /**
   * insertAt and removeAt both take the ClipItem along with the index, so a removal names the item
   * as well as its position.
   */
  public abstract void insertAt(int index, ClipItem item);

  public abstract void removeAt(int index, ClipItem item);

  /**
   * Takes an array of positions and one shift applied to them all; unlike the list edits below, it
   * takes no completion.
   */
  public abstract void moveItems(int[] indices, int delta);

  public abstract MidiNoteTarget getStartEntry();

  public abstract MidiNoteTarget getEndEntry();

  public abstract void insertTrack(GroupTrack track, boolean select, unnamed.Callback2 callback);

  public abstract void insertEntry(MidiNoteTarget entry, unnamed.Callback2 callback);

  public abstract void insertAll(List items, boolean select);

  public abstract void insertItems(List items, int index, boolean select, ClipItem item, unnamed.Completion completion);

  public abstract void removeAll(List items, boolean select);

  public abstract void removeItems(List items, int index, boolean select, ClipItem item, unnamed.Completion completion);

  public abstract void replaceItems(List items, int index, boolean select, ClipItem item, unnamed.Completion completion);

  public abstract void insertNamed(String[] names, int index, ClipItem item, unnamed.Completion completion);

  public abstract void removeNamed(String[] names, int index, ClipItem item, unnamed.Completion completion);

  /**
   * In the paste family, pasteClips and pasteSlices take an int count with a ContentCopier, while
   * pasteWarped and pasteStretched take a double position with a WarpMode2; each ends with a
   * Completion.
   */
  public abstract void pasteClips(List items, ContainerNode2 source, int index,
                                  int count, boolean select, boolean flag, ContentCopier copier,
                                  unnamed.Completion completion);

  public abstract void pasteWarped(List items, ContainerNode2 source, int index, double position, boolean select, WarpMode2 warpMode,
                                   unnamed.Completion completion);

  public abstract void pasteStretched(List items, ClipSource2 source, int index, double position, boolean select, boolean flag, WarpMode2 warpMode,
                                      unnamed.Completion completion);

  public abstract void pasteSlices(List items, ClipSource2 source, int index, int count, boolean select, ContentCopier copier, unnamed.Completion completion);

  public abstract void insertChild(TrackBase child, int index, boolean select, ClipItem item);

  /**
   * These named variants take String[] names in place of an item list and a source.
   */
  public abstract void pasteNamedSlices(String[] names, int index, int count, boolean select, ContentCopier copier,
                                        unnamed.Completion completion);

  public abstract void pasteNamedWarped(String[] names, int index, double position, boolean select, WarpMode2 warpMode,
                                        unnamed.Completion completion);

  public abstract void setItemAt(int index, ClipItem item);

  public abstract void setRange(double start, double end);

  public abstract void setValue(double value);

  public abstract void addListener(EventListener listener);

  public abstract void addHook(EventListener listener);

  public abstract void removeListener(EventListener listener);

  public abstract void removeHook(EventListener listener);

  public abstract void selectIndex(int index);

  public abstract MidiNoteTarget findEntry(String name);

  public abstract GroupTrack findTrack(String name);

  /**
   * By default one DeviceHost2 from getHost serves as both the ContextProvider here and the
   * ContextSource below, so a null host makes both null.
   */
  @Override
  public default ContextProvider getContextProvider() {
    return getHost();
  }

  @Override
  public default ContextSource getContextSource() {
    return getHost();
  }

  /** Pastes the named content at the index (pasteNamedSlices, as the launcher clip paste calls it). */
  public default void pasteAtIndex(String[] names, int index, int count, boolean select, ContentCopier copier,
                                   unnamed.Completion completion) {
    // Arguments pass through in the same order, so index and count keep their meaning under both
    // names; nothing is checked here.
    pasteNamedSlices(names, index, count, select, copier, completion);
  }

  /** Pastes the named content at the position with the warp mode (pasteNamedWarped, as the warp paste calls it). */
  public default void pasteAt(String[] names, int index, double position, boolean select, WarpMode2 warpMode,
                              unnamed.Completion completion) {
    // The completion is handed on unchanged, so whether and when it fires depends entirely on
    // pasteNamedWarped.
    pasteNamedWarped(names, index, position, select, warpMode, completion);
  }
}
