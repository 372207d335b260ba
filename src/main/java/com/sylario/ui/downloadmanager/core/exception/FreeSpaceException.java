/*
 * Checked exception with neither a message nor a cause, so the exception type alone identifies the
 * failure.
 */
package com.sylario.ui.downloadmanager.core.exception;

public class FreeSpaceException extends Exception
{
    public FreeSpaceException()
    {
        super();
    }
}
