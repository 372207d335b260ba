/*
 * Wraps the given factory in a new DefaultLazy on each call.
 */
package app.lazy

public fun <T> lazy(defaultFactory: () -> T): app.lazy.DefaultLazy<T> {
    return app.lazy.DefaultLazy(defaultFactory)
}
