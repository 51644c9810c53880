/*
 * Holds one value under test and records checks about it into its root test through addCheck. The
 * two null checks record at most once per instance, shared through the checked flag. Equality
 * checks compare with Objects.equals and use root's text form of each value for the check's name
 * and report.
 */
package com.drarovan.base.testing;

import java.util.Objects;

import unnamed.NullCheckFailed;
import unnamed.NullCheckPassed;

public class ValueCheck extends TestCheckBase
{
   public ValueCheck (final TestNode root, final Object value, final String valueText, final String message)
   {
      super (root, valueText, false);
      this.value = value;
      this.message = message;
   }

   public ValueCheck (final TestNode root, final Object value, final String valueText)
   {
      // With no message given, the message is empty.
      this (root, value, valueText, "");
   }

   public ValueCheck (final TestNode root, final Object value)
   {
      // The value's display text comes from root's text form of the value.
      this (root, value, root.getObjectAsString (value), "");
   }

   public ValueCheck isNull ()
   {
      return checkNull (true);
   }

   public ValueCheck checkNull (final boolean fatal)
   {
      // Only the first null check on an instance records anything; later calls, including
      // checkNotNull after checkNull, return at once.
      if (!checked)
      {
         if (this.value == null)
         {
            final String checkName = name + " != null";
            addCheck (new NullCheckFailed (checkName, fatal, false, Thread.currentThread ().getStackTrace ()));
         }
         else
            if (allowsNull ())
            {
               final String checkName = name + " != null";
               addCheck (new NullCheckPassed (checkName));
            }
         checked = true;
      }
      return this;
   }

   public ValueCheck isNotNull ()
   {
      return checkNull (true);
   }

   public ValueCheck checkNotNull (final boolean fatal)
   {
      if (!checked)
      {
         // The opposite of checkNull: a non-null value fails and a null value passes.
         if (this.value != null)
         {
            final String checkName = name + " == null";
            addCheck (new NullCheckFailed (checkName, fatal, false, Thread.currentThread ().getStackTrace ()));
         }
         else
         {
            final String checkName = name + " == null";
            addCheck (new NullCheckPassed (checkName));
         }
         checked = true;
      }
      return this;
   }

   public ValueCheck isEqualTo (final Object expected)
   {
      return isEqualTo (expected, false);
   }

   public ValueCheck isEqualTo (final Object expected, final boolean fatal)
   {
      final String string2 = root.getObjectAsString (expected);
      final String string1 = root.getObjectAsString (value);
      // Objects.equals treats two nulls as equal. With texts "a" and "b", the check is named
      // "a.equals(b)".
      addStringCheck (string1 + ".equals(" + string2 + ")", message, Objects.equals (value, expected), string1, string2, fatal);
      return this;
   }

   /**
    * The value must be there: a null value fails, and the failure is fatal (as isNull records it).
    */
   public ValueCheck verify ()
   {
      return checkNull (true);
   }

   /**
    * The value must equal the expected one (Objects.equals). A mismatch is a correctable failure:
    * its correction is the message given with the check, with the value's text as the second
    * name, so that auto-correct can bring the expected data up to date.
    */
   public ValueCheck correct (final Object expected)
   {
      final String expectedText = root.getObjectAsString (expected);
      final String actualText = root.getObjectAsString (value);
      // A pass records only the check name and the actual text.
      if (Objects.equals (value, expected))
         addCheck (new unnamed.PassingStringCheck (name, actualText));
      else
         addCheck (new unnamed.TextComparisonResult (actualText, expectedText, message, actualText,
            Thread.currentThread ().getStackTrace ()));
      return this;
   }

   protected boolean allowsNull ()
   {
      // Subclasses return true to have checkNull record a passing result as well.
      return false;
   }

   private boolean checked;
   private final String message;
   /**
    * Protected so that subclasses such as FileCheck can read and cast the value.
    */
   protected final Object value;
}
