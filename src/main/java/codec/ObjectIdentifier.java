package codec;

/** An object identifier in dotted form ("1.2.840.113549"), which is also its text. */
public final class ObjectIdentifier {

    private final String id;

    public ObjectIdentifier(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return id;
    }
}
