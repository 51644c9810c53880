/*
 * Describes the kind of files with the "bwpackage" extension and the name "package". One shared
 * instance is reached through getInstance. The overrides return fixed arrays and add a single
 * resource key.
 */
package com.drarovan.flt.packaging.core;

import java.util.List;

import unnamed.FileKinds;

/**
 * The kind of package archives, ".bwpackage": opening one installs the package.
 */
public class PackageFileKind extends FileKinds
{
   private static final String[] EXTENSIONS = { "bwpackage" };
   private static final String[] NAMES = { "package" };
   /**
    * Created once when the class loads. The constructor is protected, so subclasses can still
    * create their own instances.
    */
   private static final PackageFileKind INSTANCE = new PackageFileKind();

   public static PackageFileKind getInstance()
   {
      return INSTANCE;
   }

   protected PackageFileKind()
   {
   }

   @Override
   public String[] getExtensions()
   {
      return EXTENSIONS;
   }

   @Override
   public String[] getNames()
   {
      return NAMES;
   }

   @Override
   public String getDescription()
   {
      return "Package";
   }

   @Override
   protected void addResourceKeys(List list)
   {
      // Appends only this key to the list it is given.
      list.add("drarovan-package");
   }
}
