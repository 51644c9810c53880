/*
 * Adds nothing to TimelineSupportBase; its protected constructor confines creation to this package
 * and subclasses.
 */
package com.drarovan.flt.widget.core.timeline;

public class NoteTimelineSupport extends TimelineSupportBase {

    protected NoteTimelineSupport() {
    }
}
