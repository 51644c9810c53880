package com.drarovan.flt.prefs;

import java.io.File;

import unnamed.BooleanSetting2;

/**
 * Whether new projects start from a template, and which template file: the preferences page's
 * view of the new-project settings, which it writes through to.
 */
public class TemplateSettings {
    private final NewProjectSettings target;
    private final BooleanSetting2 useTemplate;

    public TemplateSettings(final NewProjectSettings target) {
        this.target = target;
        this.useTemplate = new BooleanSetting2(target.isUseTemplate()) {
            @Override
            public void setBoolValue(final boolean newValue) {
                super.setBoolValue(newValue);
                target.setUseTemplate(newValue);
            }
        };
    }

    public BooleanSetting2 useTemplate() {
        return useTemplate;
    }

    /** The path of the template file; empty without one. */
    public String getTemplatePath() {
        final File file = target.getTemplateFile();
        return file == null ? "" : file.getPath();
    }

    public void setTemplateFile(File file) {
        target.setTemplateFile(file);
    }
}
