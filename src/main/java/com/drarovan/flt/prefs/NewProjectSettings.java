package com.drarovan.flt.prefs;

import java.io.File;

/**
 * How new projects are made: from a template file or empty.
 */
public class NewProjectSettings {

    private boolean useTemplate;
    private File templateFile;

    public boolean isUseTemplate() {
        return useTemplate;
    }

    public void setUseTemplate(boolean useTemplate) {
        this.useTemplate = useTemplate;
    }

    /** True when a template file is set and exists. */
    public boolean hasTemplate() {
        return templateFile != null && templateFile.isFile();
    }

    public File getTemplateFile() {
        return templateFile;
    }

    public void setTemplateFile(File templateFile) {
        this.templateFile = templateFile;
    }

    /** The template's file name without its extension, or "" when none is set. */
    public String getTemplateName() {
        if (templateFile == null) {
            return "";
        }
        final String name = templateFile.getName();
        final int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }
}
