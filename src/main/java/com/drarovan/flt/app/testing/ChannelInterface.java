package com.drarovan.flt.app.testing;

/**
 * A test object that stands for a channel: it offers the views devices are inserted through.
 */
public interface ChannelInterface {

    TestInsertion createGridView();

    TestInsertion createDetailView();
}
