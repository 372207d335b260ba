// Stand-in for a settings-item library's item (obfuscated ie.b_2.b_3): a key and its value.
package ie.b_2;

public class b_3 {
    private final String key;
    public final String d;

    public b_3(String key, String value) {
        this.key = key;
        this.d = value;
    }

    public String a() {
        return key;
    }
}
