package gallalix.tool.transaction;

import java.io.File;
import java.io.IOException;

import gallalix.tool.Disk;
import gallalix.tool.Zip;

public class ZipDecompress implements Behavior
{
    File zipFile;
    String outputDir;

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
            zip.decompress(outputDir);
            return true;
        }
        catch (IOException e)
        {
            return false;
        }
    }

    @Override
    public void rollback()
    {
        // Undo deletes the whole output directory rather than the individual extracted entries.
        File dir = new File(this.outputDir);
        Disk.delete(dir);
    }

    @Override
    public void commit()
    {
    }
}
