package gallalix.tool.transaction;

import java.util.ArrayList;
import java.util.List;

public class Transaction implements Behavior
{
    List<Behavior> behaviorList = new ArrayList<>();

    /**
     * Index of the current behavior: -1 before perform and after commit.
     */
    int pos = -1;

    public void add(Behavior behavior)
    {
        behaviorList.add(behavior);
    }

    public boolean perform()
    {
        pos = 0;

        for (Behavior behavior : behaviorList)
        {
            // Stops at the first failure with pos on the step before it, so rollback undoes only the steps done.
            if (!behavior.perform())
            {
                --pos;
                return false;
            }

            ++pos;
        }

        return true;
    }

    public void rollback()
    {
        // after a fully successful perform, pos points past the last behavior
        if (pos >= behaviorList.size())
            pos = behaviorList.size() - 1;

        while (pos >= 0)
        {
            behaviorList.get(pos).rollback();
            --pos;
        }
    }

    public void commit()
    {
        // Commits only when every behavior succeeded.
        if (pos == behaviorList.size())
        {
            for (Behavior behavior : behaviorList)
            {
                behavior.commit();
            }
            pos = -1;
        }
    }
}
