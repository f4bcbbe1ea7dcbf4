package gallalix.tool;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Enumeration;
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
     * Writes every entry under outputDir; a missing file or one that is not a zip throws.
     */
    public void decompress(String outputDir) throws IOException
    {
        try (ZipFile zip = new ZipFile(file))
        {
            new File(outputDir).mkdirs();
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements())
            {
                ZipEntry entry = entries.nextElement();
                File out = new File(outputDir, entry.getName());
                if (entry.isDirectory())
                {
                    out.mkdirs();
                    continue;
                }
                out.getParentFile().mkdirs();
                try (InputStream in = zip.getInputStream(entry))
                {
                    Files.copy(in, out.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }
}
