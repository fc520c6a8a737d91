/*
 * Callable that runs one of two jobs, chosen by kind. Kind 0 runs a deferred task. Any other kind
 * locks a journal-backed disk cache and, while its writer is open, trims it to size and rebuilds
 * the journal when needed.
 */
package com.google.common.util.concurrent;

import java.io.IOException;
import java.util.concurrent.Callable;

public final class SwitchCallable implements Callable
{
    public final int kind;
    public final Object target;

    public SwitchCallable(Object target, int kind)
    {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object call()
        throws IOException
    {
        if (kind == 0)
        {
            ((androidx.media3.exoplayer.DeferredTask)target).run();
            return null;
        } else
        {
            synchronized ((diskcache.JournalCache)target)
            {
                // A null writer skips all the work, and the call returns null just as kind 0 does.
                if (((diskcache.JournalCache)target).writer != null)
                {
                    ((diskcache.JournalCache)target).trimToSize();
                    if (((diskcache.JournalCache)target).needsRebuild())
                    {
                        ((diskcache.JournalCache)target).rebuild();
                        ((diskcache.JournalCache)target).opCount = 0;
                    }
                }
            }
            return null;
        }
    }
}
