/*
 * Deletes a file reversibly: with a temp file it is renamed aside, so rollback can restore it and
 * commit removes the copy; without one it is deleted at once.
 */
package gallalix.tool.transaction;

import java.io.File;

import gallalix.tool.Disk;

public class FileDelete implements Behavior
{
    File f;
    File temp;

    public FileDelete(File f, File temp)
    {
        this.f = f;
        this.temp = temp;
    }

    @Override
    public boolean perform()
    {
        // A missing file counts as already deleted, so the step succeeds.
        if (!f.exists())
            return true;

        if (temp != null)
        {
            return f.renameTo(temp);
        }
        else
        {
            Disk.delete(f);
            return true;
        }
    }

    @Override
    public void rollback()
    {
        // without a temp file the deletion cannot be undone
        if (temp != null)
            temp.renameTo(f);
    }

    @Override
    public void commit()
    {
        Disk.delete(temp);
    }

    public String toString()
    {
        return "if " + f + " exists, delete it.";
    }
}
