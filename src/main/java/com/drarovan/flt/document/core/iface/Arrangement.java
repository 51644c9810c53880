package com.drarovan.flt.document.core.iface;

import com.drarovan.ramona.core.Context2;

/**
 * The arrangement of a project: the timeline that its clips, markers and automation are laid out
 * on.
 */
public interface Arrangement extends Context2 {
}
