package items;

/** An error entry put in a result map: a code and its message. */
public final class ItemClickHandlerTwo {

    public final int code;
    public final String message;

    public ItemClickHandlerTwo(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
