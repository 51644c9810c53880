package com.drarovan.extension.controller.api;

/**
 * An item of a browser column, as a controller extension sees it.
 */
public interface BrowserItem {
}
