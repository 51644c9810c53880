/*
 * Turns an annotated test class into a tree of tests. The instance with no bound method is the
 * container. It walks its class hierarchy and makes one child for each method carrying
 * TestOptions, copying the expected-failure flag and tolerance into that child. A child runs
 * setup, then its method by reflection, then tearDown. Any throwable leaves doRun unwrapped and
 * unchecked. The mMethod field separates the container from its children.
 */
package com.drarovan.base.testing;

import static unnamed.TestingAssertions.checkTesting;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;

/**
 * Test class whose methods marked with TestOptions each become a separate child test. The instance that
 * lists the methods has no method of its own; each child is bound to exactly one method.
 */
public class AnnotationBasedTest extends TestNode
{
   @Override
   public String getTestName ()
   {
      // The container has no method name of its own, so it reports the class's simple name
      // instead.
      if (mMethod != null)
         return mMethod.getName ();
      else
         return getMethodNodeName ();
   }

   protected String getMethodNodeName ()
   {
      return getClass ().getSimpleName ();
   }

   @Override
   protected void doRun ()
   {
      try
      {
         assert checkTesting (isTestRunnerThread ());
         // The container runs nothing here; only children bound to a method do work.
         if (mMethod != null)
         {
            setup ();
            try
            {
               // The method is called with no arguments on this child instance.
               mMethod.invoke (this);
            }
            catch (final InvocationTargetException e)
            {
               // Unwraps the reflection wrapper so that the test's own exception is reported.
               throw e.getTargetException ();
            }
            finally
            {
               // Runs even when the test method throws, but not when setup throws, because setup
               // is called outside this try.
               tearDown ();
            }
         }
      }
      catch (final Throwable e)
      {
         // Lets checked throwables escape doRun, which declares none.
         throw sneakyThrow (e);
      }
   }

   protected void setup ()
   {

   }

   protected void tearDown ()
   {

   }

   @Override
   public final boolean isTestNode ()
   {
      // The container is always a node; a child is a leaf unless a subclass turns on per-method
      // children.
      return mMethod == null || hasChildrenPerTestMethod ();
   }

   @Override
   protected void listChildren (final Collection list) throws IOException
   {
      if (mMethod != null)
         listChildrenPerTestMethod (list);
      else
         listTestMethods (getClass (), list);
   }

   /**
    * Recurses into the superclass before reading this class's methods, so inherited test methods
    * are listed before the subclass's own. For C extends B extends AnnotationBasedTest, B's
    * methods come first, then C's.
    */
   private void listTestMethods (final Class clazz, final Collection list)
   {
      assert checkTesting (mMethod == null);
      if (clazz == AnnotationBasedTest.class)
         return;
      final Class parent = clazz.getSuperclass ();
      // Holds only when clazz is a subclass of AnnotationBasedTest, since the recursion stops
      // there.
      assert checkTesting (parent != null);
      listTestMethods (parent, list);
      for (final Method method : clazz.getDeclaredMethods ())
      {
         final TestOptions options = method.getAnnotation (TestOptions.class);
         if (options != null)
         {
            try
            {
               // If creating a child fails, the error is logged and only that method is skipped.
               final AnnotationBasedTest child = (AnnotationBasedTest) createChild ();
               child.mMethod = method;
               child.mShouldFail = options.expectFailure ();
               child.mTimeout = options.tolerance ();
               list.add (child);
            }
            catch (final Throwable e)
            {
               LOG.logError (e);
            }
         }
      }
   }

   protected boolean hasChildrenPerTestMethod ()
   {
      return false;
   }

   protected void listChildrenPerTestMethod (final Collection list) throws IOException
   {
      // The default lists nothing; it is only meant to be reached when a subclass enables
      // per-method children.
      assert checkTesting (hasChildrenPerTestMethod ());
   }

   @Override
   public boolean shouldFail ()
   {
      return mShouldFail;
   }

   @Override
   public double getTimeout ()
   {
      return mTimeout;
   }

   // Rethrows any throwable, checked or not, without wrapping it
   @SuppressWarnings ("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow (final Throwable thrown) throws T
   {
      // The unchecked, erased cast lets the throwable pass as is. The RuntimeException return type
      // lets callers write throw sneakyThrow(e) so the compiler sees the path end.
      throw (T) thrown;
   }

   /**
    * Null marks the container instance.
    */
   private Method mMethod = null;
   private boolean mShouldFail;
   private double mTimeout;
}
