/*
 * Checked exception with a fixed message that keeps the exception raised during URL normalization
 * as its cause.
 */
package com.sylario.ui.downloadmanager.core.exception;

public class NormalizeUrlException extends Exception
{
    public NormalizeUrlException(Exception e)
    {
        super("Cannot normalize URL");
        // The chosen super constructor takes only a message, so the cause is attached afterwards;
        // initCause can be called only once per exception.
        initCause(e);
    }
}
