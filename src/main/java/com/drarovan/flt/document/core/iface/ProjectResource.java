/*
 * Marks a versioned resource as a project resource; no members added.
 */
package com.drarovan.flt.document.core.iface;

public interface ProjectResource extends VersionedResource {
}
