/*
 * The four edit tool modes, with NONE standing for no active tool.
 */
package com.drarovan.flt.widget.core.timeline;

enum EditTool {
   MOVE,
   SELECT,
   LOOP,
   NONE,
}
