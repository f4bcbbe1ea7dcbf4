package gallalix.tool.transaction;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import gallalix.tool.Disk;
import gallalix.tool.Zip;

public class ZipDecompress implements Behavior
{
    File zipFile;
    String outputDir;
    List<File> created = new ArrayList<>();

    public ZipDecompress(File zipFile, String dir)
    {
        this.zipFile = zipFile;
        this.outputDir = dir;
    }

    @Override
    public boolean perform()
    {
        Zip zip = new Zip(zipFile);

        try
        {
            zip.decompress(outputDir, created);
            return true;
        }
        catch (IOException e)
        {
            // a failed step is not rolled back by its transaction, so undo what was written
            rollback();
            return false;
        }
    }

    @Override
    public void rollback()
    {
        // Undo deletes only the files and folders that perform created, not what was there before.
        for (File f : created)
            Disk.delete(f);
    }

    @Override
    public void commit()
    {
    }
}
