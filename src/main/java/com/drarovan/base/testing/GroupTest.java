/*
 * A named container node that runs nothing itself and lists its children in the order they were
 * added, or by test name after sortTestsByName.
 */
package com.drarovan.base.testing;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

public class GroupTest extends TestNode
{
   public GroupTest (final String name)
   {
      mName = name;
   }

   @Override
   public String getTestName ()
   {
      return mName;
   }

   @Override
   protected void doRun ()
   {
   }

   public void addTest (final TestNode test)
   {
      mChildTests.add (test);
   }

   public void sortTestsByName ()
   {
      // List.sort is stable, so children with equal names keep their insertion order.
      mChildTests.sort (Comparator.comparing (TestNode::getTestName));
   }

   @Override
   public boolean isTestNode ()
   {
      return true;
   }

   @Override
   protected void listChildren (final Collection list)
   {
      list.addAll (mChildTests);
   }

   private final String mName;
   private List mChildTests = new ArrayList ();
}
