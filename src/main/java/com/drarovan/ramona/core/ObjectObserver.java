package com.drarovan.ramona.core;

import unnamed.EventListener;

/**
 * Hears of changes to the attributes of document objects.
 */
public interface ObjectObserver extends EventListener
{
}
