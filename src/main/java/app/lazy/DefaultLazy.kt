/*
 * Passes the factory unchanged to a_2 and adds no members.
 */
package app.lazy

import app.lazy.a_2

public class DefaultLazy<T>(defaultFactory: () -> T): a_2<T>(defaultFactory)
