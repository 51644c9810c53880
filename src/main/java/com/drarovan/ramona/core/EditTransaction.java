package com.drarovan.ramona.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.Zone;

/**
 * An edit of a document made of several changes that are committed, and undone, as one. It is
 * opened with begin under a label and closed with commit; the zones it creates are tracked, and
 * those to select afterwards remembered.
 */
public class EditTransaction {
  private Object owner;
  private String label;
  private boolean open;
  private final List<Zone> trackedZones = new ArrayList<>();
  private final List<Zone> selectedZones = new ArrayList<>();

  /** Opens the edit of owner; false when it is already open. */
  public boolean begin(Object owner, String label) {
    if (open) {
      return false;
    }
    this.owner = owner;
    this.label = label;
    this.open = true;
    trackedZones.clear();
    selectedZones.clear();
    return true;
  }

  /** Opens the edit again, of the owner and under the label it had. */
  public boolean begin() {
    return begin(owner, label);
  }

  /** Closes the edit, applying its changes as one. */
  public void commit() {
    if (open) {
      perform();
      open = false;
    }
  }

  /** The changes of the edit; subclasses that make their changes on commit override it. */
  protected void perform() {
  }

  public boolean isOpen() {
    return open;
  }

  public Object getOwner() {
    return owner;
  }

  public String getLabel() {
    return label;
  }

  public void trackZone(Zone zone) {
    trackedZones.add(zone);
  }

  public void selectZone(Zone zone) {
    selectedZones.add(zone);
  }

  public List<Zone> getTrackedZones() {
    return Collections.unmodifiableList(trackedZones);
  }

  public List<Zone> getSelectedZones() {
    return Collections.unmodifiableList(selectedZones);
  }
}
