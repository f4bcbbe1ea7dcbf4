/*
 * Builds two steps from the arguments, unpacking the archive named first into the folder named
 * second and then deleting the archive. It then either commits both steps or rolls both back,
 * depending on whether perform succeeded.
 */
import java.io.File;

import gallalix.tool.transaction.FileDelete;
import gallalix.tool.transaction.Transaction;
import gallalix.tool.transaction.ZipDecompress;

/**
 * Unpacks ZIP into FOLDER and deletes ZIP, all or nothing.
 */
public class Example
{
    public static void main(String[] args)
    {
        File zip = new File(args[0]);
        Transaction transaction = new Transaction();
        transaction.add(new ZipDecompress(zip, args[1]));
        // The sibling ".tmp" file gives the delete somewhere to keep the archive, so a rollback
        // can bring it back.
        transaction.add(new FileDelete(zip, new File(args[0] + ".tmp")));

        if (transaction.perform())
        {
            transaction.commit();
            System.out.println("Unpacked " + zip + " into " + args[1] + " and deleted it.");
        }
        else
        {
            transaction.rollback();
            System.out.println("Could not unpack " + zip + ": rolled back, " + zip + " is left in place.");
        }
    }
}
