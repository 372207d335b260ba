package links;

import java.io.Serializable;

/** A stream choice as the pickers label it (label, name, quality, url); the resolver's {@link streams.StreamOption}s are Links. */
public class Link implements Serializable {
    private static final long serialVersionUID = 1L;

    public String label;
    public String name;
    public String quality;
    public String url;

    public String getLabel() {
        return label;
    }

    public String getName() {
        return name;
    }

    public String getQuality() {
        return quality;
    }

    public String getUrl() {
        return url;
    }
}
