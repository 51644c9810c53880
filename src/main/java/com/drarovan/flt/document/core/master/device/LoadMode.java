package com.drarovan.flt.document.core.master.device;

/**
 * Where devices are loaded for: a project, the browser, a preview, or a rack.
 */
public enum LoadMode {
    PROJECT,
    BROWSER,
    PREVIEW,
    RACK
}
