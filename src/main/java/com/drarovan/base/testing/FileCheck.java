/*
 * Checks a File value and records pass or fail results for existence, being a regular file, and
 * being related to an original file through a transformation. Every check first runs the inherited
 * null check, which records a fatal failure for a null file before the file is dereferenced. Check
 * methods return this for chaining. waitForFile polls until the file appears or a deadline passes,
 * then checks existence fatally.
 */
package com.drarovan.base.testing;

import java.io.File;

import unnamed.FileComparisonCheck;
import unnamed.FileCheckFailed;
import unnamed.FileCheckPassed;
import unnamed.FileCheckType;
import unnamed.FileRelatedFailed;

public class FileCheck extends ValueCheck
{
   public FileCheck (final TestNode root, final File file, final String valueText)
   {
      super (root, file, valueText);
   }

   public FileCheck (final TestNode root, final File file)
   {
      super (root, file);
   }

   public FileCheck requireNull ()
   {
      // Calls super.isNull, because this class's isNull calls back into requireNull and would
      // otherwise recurse forever.
      return (FileCheck) super.isNull ();
   }

   public FileCheck requireNotNull ()
   {
      // Calls super.isNotNull for the same reason as requireNull, since isNotNull is overridden
      // here.
      return (FileCheck) super.isNotNull ();
   }

   public FileCheck requireFile ()
   {
      return checkFile (false);
   }

   public FileCheck checkFile (final boolean fatal)
   {
      // The null check runs before reportFileCheck casts and uses the value.
      requireNull ().reportFileCheck (fatal);
      return this;
   }

   private void reportFileCheck (final boolean fatal)
   {
      // File.isFile is true only for an existing regular file, so a directory fails this check.
      if (((File) value).isFile ())
         addCheck (new FileCheckPassed ((File) value, FileCheckType.FILE));
      else
         addCheck (new FileCheckFailed ((File) value, FileCheckType.FILE, fatal, false, Thread.currentThread ().getStackTrace ()));
   }

   public FileCheck requireExists ()
   {
      return checkExists (false);
   }

   /** The tests' names for requireExists, requireFile and checkRelated. */
   public FileCheck exists ()
   {
      return requireExists ();
   }

   public FileCheck isFile ()
   {
      return requireFile ();
   }

   public FileCheck satisfies (final File origFile, final Runnable transformation)
   {
      return checkRelated (origFile, transformation);
   }

   public FileCheck requireExistsStrict ()
   {
      return checkExists (true);
   }

   public FileCheck checkExists (final boolean fatal)
   {
      requireNull ().reportExistsCheck (fatal);
      return this;
   }

   /**
    * Waits while the file is not yet on disk (another thread may still write it), for the test's
    * timeout in seconds or ten seconds when it has none, then checks that it exists (fatal).
    */
   public FileCheck waitForFile ()
   {
      final File file = (File) value;
      // A timeout of zero or less falls back to 10 s. A timeout of 2.5 gives an end 2500 ms from
      // now.
      final double seconds = root.getTimeout () > 0 ? root.getTimeout () : 10;
      final long end = System.currentTimeMillis () + (long) (seconds * 1000);
      // A null file skips waiting entirely; checkExists then records the null failure.
      while (file != null && !file.exists () && System.currentTimeMillis () < end)
      {
         try
         {
            // Polls every 20 ms until the file exists or the deadline passes.
            Thread.sleep (20L);
         }
         catch (final InterruptedException e)
         {
            // Restores the interrupt flag and stops waiting; the fatal existence check still runs.
            Thread.currentThread ().interrupt ();
            break;
         }
      }
      return checkExists (true);
   }

   private void reportExistsCheck (final boolean fatal)
   {
      // File.exists also accepts directories, unlike reportFileCheck.
      if (((File) value).exists ())
         addCheck (new FileCheckPassed ((File) value, FileCheckType.FILE_OR_DIRECTORY));
      else
         addCheck (new FileCheckFailed ((File) value, FileCheckType.FILE_OR_DIRECTORY, fatal, false, Thread.currentThread ().getStackTrace ()));
   }

   public LongCheck lengthOf ()
   {
      // File.length gives 0 for a file that does not exist, so the resulting check sees 0 in that
      // case.
      return new LongCheck (root, ((File) value).length (), "File length of " + ((File) value).getPath ());
   }

   public FileCheck checkRelated (final File origFile, final Runnable transformation)
   {
      return checkRelated (origFile, transformation, false);
   }

   public FileCheck checkRelated (final File origFile, final Runnable transformation, final boolean fatal)
   {
      // The original file gets its own null check through root, failing fatally if it is null.
      root.check (origFile).requireNull ();
      boolean failed = true;
      // A comparison result is recorded only when root.checkSuccessful returns true for the
      // transformation; otherwise a related-file failure is recorded.
      if (root.checkSuccessful (transformation))
      {
         addCheck (new FileComparisonCheck (name, origFile, (File) value));
         failed = false;
      }

      if (failed)
         addCheck (new FileRelatedFailed (name, origFile, (File) value, fatal, false, Thread.currentThread ().getStackTrace ()));
      return this;
   }

   @Override
   public ValueCheck isNotNull ()
   {
      // Routes through requireNotNull so that chained calls keep working on this FileCheck.
      return requireNotNull ();
   }

   @Override
   public ValueCheck isNull ()
   {
      return requireNull ();
   }
}
