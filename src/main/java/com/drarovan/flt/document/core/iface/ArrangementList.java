/*
 * Marks a sample list as an arrangement list; it adds no members.
 */
package com.drarovan.flt.document.core.iface;

public interface ArrangementList extends SampleList {
}
