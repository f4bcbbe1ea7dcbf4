package gallalix.tool.transaction;

import java.io.File;

/**
 * One rename; rollback renames it back, and commit has nothing to finish.
 */
public class FileRename implements Behavior
{
    File f1;
    File f2;

    public FileRename(File sourceFile, File destFile)
    {
        this.f1 = sourceFile;
        this.f2 = destFile;
    }

    @Override
    public boolean perform()
    {
        return f1.renameTo(f2);
    }

    @Override
    public void rollback()
    {
        f2.renameTo(f1);
    }

    @Override
    public void commit()
    {
    }
}
