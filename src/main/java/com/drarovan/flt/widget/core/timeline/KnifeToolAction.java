package com.drarovan.flt.widget.core.timeline;

import unnamed.ToolAction;

/**
 * The knife tool, which splits items.
 */
final class KnifeToolAction implements ToolAction {
}
