package gallalix.tool.transaction;

import java.io.File;

/**
 * A move done as one rename; rollback renames it back, and commit does nothing.
 */
public class FileMove implements Behavior
{
    File f1;
    File f2;

    public FileMove(File sourceFile, File destFile)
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
