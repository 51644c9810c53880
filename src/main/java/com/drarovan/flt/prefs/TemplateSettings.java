package com.drarovan.flt.prefs;

import java.io.File;

import unnamed.BooleanSetting2;

/**
 * Whether new projects start from a template, and which template file.
 */
public class TemplateSettings {
    private final BooleanSetting2 useTemplate = new BooleanSetting2(false);
    private File templateFile;

    public BooleanSetting2 useTemplate() {
        return useTemplate;
    }

    /** The path of the template file; empty without one. */
    public String getTemplatePath() {
        return templateFile == null ? "" : templateFile.getPath();
    }

    public void setTemplateFile(File file) {
        this.templateFile = file;
    }
}
