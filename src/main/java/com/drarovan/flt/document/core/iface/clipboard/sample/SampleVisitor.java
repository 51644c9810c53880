/*
 * Session that accepts pasted sample content, with one visit method per kind of sample insertion
 * point. The zone, zone-group and zone-content points each call their matching method from
 * doInsert, so an implementer must handle every kind.
 */
package com.drarovan.flt.document.core.iface.clipboard.sample;

import com.drarovan.flt.document.core.iface.clipboard.note.NoteContentsInserter;

import unnamed.HeaderContext;
import unnamed.Target3;

public interface SampleVisitor extends NoteContentsInserter {
   Target3 visitMultisampleZone(MultisampleZoneInsertionPoint point, HeaderContext context);

   Target3 visitMultisampleZoneGroup(MultisampleZoneGroupInsertionPoint point, HeaderContext context);

   Target3 visitSamplerResourceComponentSample(SamplerResourceComponentSampleInsertionPoint point, HeaderContext context);

   Target3 visitMultisampleZoneContent(MultisampleZoneContentInsertionPoint point, HeaderContext context);
}
