/*
 * Serializable device record of five strings, with createdAt kept as raw text; no constructor or
 * setter is declared, so values arrive through the public fields.
 */
package model;

import java.io.Serializable;

/** Data model. */
public class Device implements Serializable {
    private static final long serialVersionUID = 1L;

    public String createdAt;
    public String id;
    public String model;
    public String name;
    public String serial;

    public String getCreatedAt() {
        return createdAt;
    }

    public String getId() {
        return id;
    }

    public String getModel() {
        return model;
    }

    public String getName() {
        return name;
    }

    public String getSerial() {
        return serial;
    }
}
