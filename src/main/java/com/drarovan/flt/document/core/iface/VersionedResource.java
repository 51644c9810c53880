/*
 * Marks a context as a versioned resource, adding no members.
 */
package com.drarovan.flt.document.core.iface;

import com.drarovan.ramona.core.Context2;

public interface VersionedResource extends Context2 {
}
