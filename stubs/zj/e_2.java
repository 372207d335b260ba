// Stand-in for a Kotlin reflection class descriptor (obfuscated zj.e_2): i() is its type
// constructor, whose f() are the supertypes; a supertype's K0() is its constructor, whose l() is
// the declared classifier, whose a() is the original descriptor.
package zj;

import java.util.Collection;

public interface e_2 {

    TypeConstructor i();

    interface TypeConstructor {
        Collection<Type> f();

        Classifier l();
    }

    interface Type {
        TypeConstructor K0();
    }

    interface Classifier {
        Object a();
    }
}
