// Stand-in for BidMachine's bundled protobuf schema (com.explorestack.protobuf.adcom), which the
// app's merged helpers read by index: the file descriptor and its enum types only.
package com.explorestack.protobuf.adcom;

import java.util.Collections;
import java.util.List;

public final class AdcomProto {
    private static final FileDescriptor DESCRIPTOR = new FileDescriptor();

    private AdcomProto() {
    }

    public static FileDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    /** The schema file's descriptor; the stand-in schema declares no enum types. */
    public static final class FileDescriptor {
        public List<Object> getEnumTypes() {
            return Collections.emptyList();
        }
    }
}
