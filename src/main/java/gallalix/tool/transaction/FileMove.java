/*
 * Moves a file by renaming it to the destination; rollback renames it back, and commit has nothing
 * left to do.
 */
package gallalix.tool.transaction;

import java.io.File;

public class FileMove implements Behavior
{
    File sourceFile;
    File destFile;

    public FileMove(File sourceFile, File destFile)
    {
        this.sourceFile = sourceFile;
        this.destFile = destFile;
    }

    @Override
    public boolean perform()
    {
        return sourceFile.renameTo(destFile);
    }

    @Override
    public void rollback()
    {
        // The result of renaming back is ignored.
        destFile.renameTo(sourceFile);
    }

    @Override
    public void commit()
    {
    }
}
