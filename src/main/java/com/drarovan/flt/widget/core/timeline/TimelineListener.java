package com.drarovan.flt.widget.core.timeline;

import java.util.List;

/**
 * Hears of the items a multi-edit interaction works on: the items as they change, and a reset
 * when the edit ends.
 */
public interface TimelineListener
{
   void onItemsChanged(List items);

   void onReset();
}
