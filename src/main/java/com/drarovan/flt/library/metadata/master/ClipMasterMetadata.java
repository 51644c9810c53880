package com.drarovan.flt.library.metadata.master;
/**
 * The library metadata of a clip: its category and the description of its content.
 */
public interface ClipMasterMetadata extends MasterMetadata {

    String getCategory();

    String getClipInfo();
}
