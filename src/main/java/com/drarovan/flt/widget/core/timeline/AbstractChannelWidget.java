package com.drarovan.flt.widget.core.timeline;

/**
 * TODO
 */
public abstract class AbstractChannelWidget {
}
