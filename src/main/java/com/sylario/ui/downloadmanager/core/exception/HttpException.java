/*
 * Checked exception pairing a message with an HTTP status code, which is kept in a public final
 * field for callers to inspect.
 */
package com.sylario.ui.downloadmanager.core.exception;

public class HttpException extends Exception
{
    public final int statusCode;

    public HttpException(String message, int statusCode)
    {
        super(message);
        this.statusCode = statusCode;
    }
}
