package com.drarovan.extension.controller.api;

/**
 * A column of a browsing session that filters its results.
 */
public interface BrowserFilterColumn extends BrowserColumn
{
}
