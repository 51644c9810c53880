package com.drarovan.flt.document_view_settings;

/**
 * TODO
 */
public class DocumentViewSettings {
}
