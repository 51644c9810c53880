package com.drarovan.flt.document.core.master.device;

import com.drarovan.ramona.core.MessageWriter;

/**
 * A device that is a module: it has a title and writes its own messages.
 */
public interface ModuleDevice {
    String getTitle();

    void setTitle(String title);

    void performWrite(MessageWriter writer);
}
