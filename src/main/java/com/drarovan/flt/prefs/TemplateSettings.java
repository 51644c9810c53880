package com.drarovan.flt.prefs;

import java.io.File;

import unnamed.*;

/**
 * Template settings, as its callers use it.
 */
public class TemplateSettings {
    private Object templatePath;
    private File templateFile;


    public Object getTemplatePath() {
        return templatePath;
    }

    public void setTemplateFile(File file) {
        this.templateFile = file;
    }

    public void useTemplate() {
    }
}
