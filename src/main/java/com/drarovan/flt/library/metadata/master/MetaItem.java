package com.drarovan.flt.library.metadata.master;

import unnamed.ConversionType;

/**
 * One entry of a metadata list: its name, its kind and flags, its primary and secondary text, and
 * the mode of the list it belongs to.
 */
public interface MetaItem {

    String getName();

    boolean getMode();

    ConversionType getKind();

    ConversionType getFlags();

    String getPrimaryText();

    String getSecondaryText();
}
