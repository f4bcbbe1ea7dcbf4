package gallalix.tool;

import java.io.File;

public class Disk
{
    /**
     * Deletes a file, or a folder with everything in it; null or a missing file is left alone.
     */
    public static void delete(File f)
    {
        if (f == null)
            return;

        File[] children = f.listFiles();
        if (children != null)
        {
            for (File child : children)
                delete(child);
        }
        f.delete();
    }
}
