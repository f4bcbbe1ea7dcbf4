/*
 * Renames a file to the destination path; rollback renames it back, and commit needs no work since
 * nothing is kept aside.
 */
package gallalix.tool.transaction;

import java.io.File;

public class FileRename implements Behavior
{
    File sourceFile;
    File destFile;

    public FileRename(File sourceFile, File destFile)
    {
        this.sourceFile = sourceFile;
        this.destFile = destFile;
    }

    @Override
    public boolean perform()
    {
        // Success is whatever renameTo reports.
        return sourceFile.renameTo(destFile);
    }

    @Override
    public void rollback()
    {
        destFile.renameTo(sourceFile);
    }

    @Override
    public void commit()
    {
    }
}
