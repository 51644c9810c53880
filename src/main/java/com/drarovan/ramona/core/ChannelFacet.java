package com.drarovan.ramona.core;

/**
 * Marks an object that a track's channel container holds under a channel id.
 */
public interface ChannelFacet extends Context2 {
}
