/*
 * Test wrapper that drives an item selection node. It can select all items, add one wrapped
 * object, count the selection, clear it, invert it and move to the next item. Each call goes
 * through run or perform.
 */
package com.drarovan.flt.app.testing;

import com.drarovan.ramona.core.Group;

import unnamed.ItemSelectionNode;

/**
 * Test wrapper around an {@link ItemSelectionNode}.
 */
public class TestItemSelection extends TestSelection {
   public TestItemSelection(final DrarovanStudioTest test, final ItemSelectionNode target) {
      super(test, target);
   }

   public void selectAll() {
         run(((ItemSelectionNode)target)::selectAll);
   }

   /**
    * The wrapped object's underlying object must be a Group, because it is cast to Group before
    * addGroup.
    */
   public void select(final TestModelObject object) {
         run(() -> {
            ((ItemSelectionNode)target).addGroup((Group)object.getObject());
         });
   }

   public int getSelectionCount() {
         return (Integer)perform(((ItemSelectionNode)target)::getCount);
   }

   public void clearSelection2() {
         run((Runnable)((ItemSelectionNode)target)::clear);
   }

   public void invertSelection() {
         run((Runnable)((ItemSelectionNode)target)::invert);
   }

   public void selectNext() {
         run((Runnable)((ItemSelectionNode)target)::selectNextItem);
   }
}
