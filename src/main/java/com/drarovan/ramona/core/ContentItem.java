package com.drarovan.ramona.core;

/**
 * An item of content that a hit test on a timeline can find.
 */
public interface ContentItem {

}
