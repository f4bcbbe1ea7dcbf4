/*
 * Extracts a zip archive into a folder and records in a caller's list each file and folder the
 * extraction newly creates, so that deleting that list removes what was added. decompress walks
 * the entries and calls mkdirs for every folder it needs. mkdirs records only the topmost folder
 * it newly makes, so one recursive delete removes a whole new subtree while existing folders are
 * left alone.
 */
package gallalix.tool;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * A zip archive on disk.
 */
public class Zip
{
    File file;

    public Zip(File file)
    {
        this.file = file;
    }

    /**
     * Writes every entry under outputDir, adding to created each file and topmost folder it makes;
     * a missing file or one that is not a zip throws.
     */
    public void decompress(String outputDir, List<File> created) throws IOException
    {
        // Opening the archive first means a missing or non-zip file throws before any folder is
        // made or recorded.
        try (ZipFile zip = new ZipFile(file))
        {
            mkdirs(new File(outputDir), created);
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements())
            {
                ZipEntry entry = entries.nextElement();
                File out = new File(outputDir, entry.getName());
                if (entry.isDirectory())
                {
                    mkdirs(out, created);
                    continue;
                }
                mkdirs(out.getParentFile(), created);
                // Only files absent beforehand are recorded, so files that already existed are
                // overwritten but are not listed for removal.
                if (!out.exists())
                    created.add(out);
                try (InputStream in = zip.getInputStream(entry))
                {
                    Files.copy(in, out.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    static void mkdirs(File dir, List<File> created)
    {
        File top = dir;
        // Climbs while the parent is missing, e.g. with only root existing, root/out/sub gives top
        // = root/out.
        while (top.getParentFile() != null && !top.getParentFile().exists())
            top = top.getParentFile();
        // mkdirs returns false if dir already exists or cannot be made, and then nothing is
        // recorded.
        if (dir.mkdirs())
            created.add(top);
    }
}
