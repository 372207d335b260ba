/*
 * Checked exception that carries no message or cause; callers tell it apart only by its type.
 */
package com.sylario.ui.downloadmanager.core.exception;

public class FileAlreadyExistsException extends Exception
{
    public FileAlreadyExistsException()
    {
        super();
    }
}
