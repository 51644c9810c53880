package com.drarovan.extension.controller.api;

/**
 * A browsing session over the host's own content, with creator and tag filters.
 */
public interface DrarovanBrowsingSession extends GenericBrowsingSession
{
   BrowserFilterColumn getCreatorFilter();

   BrowserFilterColumn getTagsFilter();
}
