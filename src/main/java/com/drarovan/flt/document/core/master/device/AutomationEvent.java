package com.drarovan.flt.document.core.master.device;

/**
 * A change of an automated value that the audio engine reports while it plays or records.
 */
public interface AutomationEvent {
}
