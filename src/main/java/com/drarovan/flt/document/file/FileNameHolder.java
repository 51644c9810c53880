/*
 * Holds one string, fixed at construction and read back through getText.
 */
package com.drarovan.flt.document.file;

public class FileNameHolder {
    private final String text;

    FileNameHolder(final String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }



}
