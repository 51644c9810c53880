package com.drarovan.ramona.core;

/**
 * The processing context of a host as its callers hold it: a change that finds one runs in a
 * transaction of that context (an automation edit takes its locks there).
 */
public interface ProcessorHandle extends AutomationContext
{
}
