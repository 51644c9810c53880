package com.drarovan.flt.document.core.master.device;

/**
 * Where devices are loaded for: a project, or the preview of the browser.
 */
public enum LoadMode {
    PROJECT,
    BROWSER
}
