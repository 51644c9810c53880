/*
 * Task that, when executed, asks the owner's exporter to export to the file captured at
 * construction.
 */
package unnamed;

import java.io.File;

class FileExportAction extends com.drarovan.ramona.core.ProcessorTask {
    final File file;
    final FileExportOwner owner;

    FileExportAction(FileExportOwner owner, File file) {
        this.owner = owner;
        this.file = file;
    }

    @Override
    public void execute(com.drarovan.ramona.core.ProcessorLookup lookup) {
        this.owner.exporter.export(this.file);
    }
}
