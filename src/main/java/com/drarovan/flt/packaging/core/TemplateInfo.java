package com.drarovan.flt.packaging.core;

/**
 * The info of a template: its name and its description.
 */
public class TemplateInfo {
    private final String name;
    private final String info;

    public TemplateInfo(final String name, final String info) {
        this.name = name;
        this.info = info;
    }

    public String getName() {
        return this.name;
    }

    public String getInfo() {
        return this.info;
    }
}
