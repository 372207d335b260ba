// Stand-in for Firebase components (com.google.firebase.components): local.
package com.google.firebase.components;

public interface ComponentFactory<T> {
    T a(ComponentContainer container);
}
