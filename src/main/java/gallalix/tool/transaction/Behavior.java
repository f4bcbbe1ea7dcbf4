/*
 * A reversible step: perform reports success, rollback undoes it, commit finalizes it.
 */
package gallalix.tool.transaction;

public interface Behavior
{
    boolean perform();

    void rollback();

    void commit();
}
