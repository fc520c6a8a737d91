/*
 * Completes this future with the same outcome as a stored delegate: run() hands the delegate to
 * setFuture, pendingToString reports it while pending, and afterDone drops the reference once this
 * future is done.
 */
package com.google.common.util.concurrent;

public final class DelegatingFuture extends AbstractFuture implements Runnable
{
    public ListenableFuture delegate;

    @Override
    public final void afterDone()
    {
        delegate = null;
    }

    @Override
    public final String pendingToString()
    {
        ListenableFuture delegate = this.delegate;
        if (delegate != null)
        {
            return "delegate=[" + delegate + "]";
        }
        return null;
    }

    @Override
    public final void run()
    {
        ListenableFuture delegate = this.delegate;
        if (delegate != null)
        {
            setFuture(delegate);
        }
    }
}
