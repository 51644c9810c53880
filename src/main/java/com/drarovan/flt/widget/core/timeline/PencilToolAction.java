package com.drarovan.flt.widget.core.timeline;

import unnamed.ToolAction;

/**
 * The pencil tool, which draws new items.
 */
final class PencilToolAction implements ToolAction {
}
