/*
 * Checks the undoable file steps and the Transaction that chains them, using a fresh JUnit
 * temporary folder for each test. Each test performs steps, then commits or rolls back and asserts
 * which files remain. file() writes each file's own name as its content, so read() shows which
 * original ended up where.
 */
package gallalix.tool.transaction;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class BehaviorTest
{
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    File file(String name) throws IOException
    {
        File f = new File(tmp.getRoot(), name);
        Files.write(f.toPath(), name.getBytes());
        return f;
    }

    String read(File f) throws IOException
    {
        return new String(Files.readAllBytes(f.toPath()));
    }

    @Test
    public void transactionPerformsInOrderThenCommits() throws IOException
    {
        // The test expects FileDelete to keep b's content in temp until commit; temp reads "a"
        // because b came from renaming a.
        File a = file("a"), b = new File(tmp.getRoot(), "b"), temp = new File(tmp.getRoot(), "b.tmp");
        Transaction transaction = new Transaction();
        transaction.add(new FileRename(a, b));
        transaction.add(new FileDelete(b, temp));
        assertTrue(transaction.perform());
        assertEquals("a", read(temp));
        transaction.commit();
        assertFalse(a.exists() || b.exists() || temp.exists());
    }

    @Test
    public void transactionRollsBackAfterFailedStep() throws IOException
    {
        File a = file("a"), b = new File(tmp.getRoot(), "b"), c = file("c"), temp = new File(tmp.getRoot(), "c.tmp");
        Transaction transaction = new Transaction();
        transaction.add(new FileRename(a, b));
        transaction.add(new FileDelete(c, temp));
        File missing = new File(tmp.getRoot(), "missing"), unrelated = file("new");
        // Moving a missing file onto an existing one fails, so perform is expected to return
        // false.
        transaction.add(new FileMove(missing, unrelated));
        assertFalse(transaction.perform());
        // A commit after a failed perform is expected to keep the temp copy, so the later rollback
        // can still restore c.
        transaction.commit();
        assertTrue(temp.exists());
        // Rollback is expected to undo each completed step, leaving unrelated untouched and
        // missing still absent.
        transaction.rollback();
        assertTrue(a.exists() && c.exists() && unrelated.exists());
        assertFalse(b.exists() || temp.exists() || missing.exists());
    }

    @Test
    public void transactionRollsBackAfterFullPerform() throws IOException
    {
        File a = file("a"), b = new File(tmp.getRoot(), "b");
        Transaction transaction = new Transaction();
        transaction.add(new FileRename(a, b));
        assertTrue(transaction.perform());
        // Rollback is also expected to work after a fully successful perform, as long as commit
        // has not run.
        transaction.rollback();
        assertTrue(a.exists());
        assertFalse(b.exists());
    }

    @Test
    public void fileDelete() throws IOException
    {
        File f = file("f");
        FileDelete withTemp = new FileDelete(f, new File(tmp.getRoot(), "f.tmp"));
        assertTrue(withTemp.perform());
        assertFalse(f.exists());
        withTemp.rollback();
        assertEquals("f", read(f));

        // With a null temp file the delete is final once committed, and performing it again on the
        // missing file still returns true.
        FileDelete forGood = new FileDelete(f, null);
        assertTrue(forGood.perform());
        forGood.commit();
        assertFalse(f.exists());
        assertTrue(forGood.perform());
    }

    @Test
    public void fileMoveAndRenameAreUndone() throws IOException
    {
        File a = file("a"), b = new File(tmp.newFolder("sub"), "b");
        // Both steps run on the same pair in turn, which works only because each rollback puts a
        // back.
        for (Behavior step : new Behavior[] {new FileMove(a, b), new FileRename(a, b)})
        {
            assertTrue(step.perform());
            assertFalse(a.exists());
            assertEquals("a", read(b));
            step.rollback();
            assertTrue(a.exists());
            assertFalse(b.exists());
        }
    }

    @Test
    public void zipDecompress() throws IOException
    {
        File zip = new File(tmp.getRoot(), "z.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip)))
        {
            out.putNextEntry(new ZipEntry("top.txt"));
            out.write("top".getBytes());
            // There is no folder entry for sub, so its folder comes from the file entry's parent
            // path.
            out.putNextEntry(new ZipEntry("sub/inner.txt"));
            out.write("inner".getBytes());
        }
        String dir = tmp.getRoot() + "/out";
        ZipDecompress step = new ZipDecompress(zip, dir);
        assertTrue(step.perform());
        assertEquals("top", read(new File(dir, "top.txt")));
        assertEquals("inner", read(new File(dir, "sub/inner.txt")));
        step.rollback();
        // out was recorded as the topmost new folder, so rollback removes it with everything
        // inside.
        assertFalse(new File(dir).exists());
        // The existing root is not recorded, only the new files and sub, so rollback must keep the
        // root and the zip.
        ZipDecompress intoRoot = new ZipDecompress(zip, tmp.getRoot().toString());
        assertTrue(intoRoot.perform());
        intoRoot.rollback();
        assertTrue(zip.exists());
        assertFalse(new File(tmp.getRoot(), "top.txt").exists() || new File(tmp.getRoot(), "sub").exists());
        // A plain text file is not a zip, so perform is expected to report false.
        assertFalse(new ZipDecompress(file("bad"), dir).perform());
    }
}
