/*
 * Empty marker interface: it declares no methods for implementers.
 */
package com.sylario.di;

public interface Injectable {
}
