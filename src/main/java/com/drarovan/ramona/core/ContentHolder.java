package com.drarovan.ramona.core;

import unnamed.ContentRef;

/**
 * Holds a reference to some content and hands it on.
 */
public class ContentHolder
{
   private final ContentRef content;

   public ContentHolder(final ContentRef content)
   {
      this.content = content;
   }

   public ContentRef getContent()
   {
      return content;
   }
}
