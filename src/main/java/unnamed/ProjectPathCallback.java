/*
 * Stores the template file chosen in the page's file chooser, then refreshes the path field;
 * cancelling changes nothing.
 */
package unnamed;

import com.drarovan.flt.prefs.TemplateSettings;
import java.io.File;

class ProjectPathCallback implements FileChooserCallback {
    final TemplateSettings settings;
    final TextField panel;
    final BehaviourPreferencesPage owner;

    ProjectPathCallback(BehaviourPreferencesPage owner, TemplateSettings settings, TextField pathField) {
        this.owner = owner;
        this.settings = settings;
        this.panel = pathField;
    }

    @Override
    public void onFileChosen(File file) {
        this.settings.setTemplateFile(file);
        // Re-reads the path from settings, so the field shows the stored form.
        this.panel.setText(this.settings.getTemplatePath());
    }

    @Override
    public void onCancel() {
    }
}
