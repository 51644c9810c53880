/*
 * Exposes a browsing session's name, both as a readable value and through an observer callback.
 */
package com.drarovan.extension.controller.api;

import com.drarovan.extension.callback.StringValueChangedCallback;

/**
 * A browsing session of the browser.
 */
public interface GenericBrowsingSession extends ObjectProxy
{
   StringValue name();

   void addNameObserver(int maxChars, String textWhenEmpty, StringValueChangedCallback callback);
}
