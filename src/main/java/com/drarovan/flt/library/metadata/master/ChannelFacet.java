package com.drarovan.flt.library.metadata.master;

/**
 * Library metadata of a device whose channels a processor writes into the index.
 */
public interface ChannelFacet extends MasterMetadata {
}
