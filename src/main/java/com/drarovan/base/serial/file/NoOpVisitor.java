package com.drarovan.base.serial.file;

import unnamed.DocumentRewriter;

/**
 * Конвертация не требуется
 *
 */
public class NoOpVisitor extends ConversionStep {
    /**
     * No conversion is needed for this step, so the document is left unchanged.
     */
    @Override
    public void convert(DocumentRewriter document) {
        // Ничего не делаем
    }

}
