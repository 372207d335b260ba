/*
 * Empty abstract class with no members; unused warnings are suppressed on it.
 */
package com.sylario.di;

@SuppressWarnings("unused")
public abstract class ViewModelModule {
}
