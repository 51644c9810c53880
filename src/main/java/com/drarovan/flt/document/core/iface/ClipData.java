package com.drarovan.flt.document.core.iface;

import unnamed.ParameterSource;

/**
 * The data of a clip as its widget draws it: where it starts, and the parameter it automates.
 */
public interface ClipData {

  double getStart();

  ParameterSource getTarget();

  /** The content the clip plays. */
  Object getSource();

  /** The data in the form a message carries it. */
  Object toMessageData();
}
