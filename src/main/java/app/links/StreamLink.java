/*
 * Holds one playable link as a plain serializable record of public fields. Each getter returns its
 * field as is, except that getNeedsResolving repeats getNeedsResolve and getResolvable falls back
 * to needsResolve. Unset int flags read as 0 and unset strings as null.
 */
package app.links;

import java.io.Serializable;

/** A playable link of a title or episode (server, quality, url or link, headers, DRM, embed and resolve flags) as the server sends it. The screens name the same record MediaVideo, MediaStream, CartEntry, EpisodeVideo, VideoSource and EpisodeStream: those are subclasses, deepest {@link episodes.EpisodeStream}, which is what the server lists hold. */
public class StreamLink implements Serializable {
    /**
     * Pinned so that compatible changes to the class do not make earlier serialized instances fail
     * with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    public int drm;
    /**
     * drmLicenseUri, drmLicenseUrl and licenseUrl are separate fields, and no getter falls back
     * from one to another.
     */
    public String drmLicenseUri;
    public String drmLicenseUrl;
    public String drmUuid;
    public int embed;
    public int external;
    public String extra;
    public String extraPlayerParam;
    public String fileSize;
    public String header;
    public int hls;
    public String host;
    public int hosted;
    public String id;
    public String label;
    /**
     * lang and language are kept apart; each getter returns only its own field.
     */
    public String lang;
    public String language;
    public String licenseUrl;
    public String link;
    /**
     * Read through getNeedsResolve, getNeedsResolving and the getResolvable fallback.
     */
    public int needsResolve;
    public String playerParam;
    public String quality;
    public String referer;
    public int resolvable;
    public String server;
    public String subtitle;
    public int supported;
    public int supportedHosts;
    public String title;
    public int type;
    public String url;
    /**
     * userAgent and useragent differ only in case and are two independent fields with their own
     * getters.
     */
    public String userAgent;
    public String useragent;

    public int getDrm() {
        return drm;
    }

    public String getDrmLicenseUri() {
        return drmLicenseUri;
    }

    public String getDrmLicenseUrl() {
        return drmLicenseUrl;
    }

    public String getDrmUuid() {
        return drmUuid;
    }

    public int getEmbed() {
        return embed;
    }

    public int getExternal() {
        return external;
    }

    public String getExtra() {
        return extra;
    }

    public String getExtraPlayerParam() {
        return extraPlayerParam;
    }

    public String getFileSize() {
        return fileSize;
    }

    public String getHeader() {
        return header;
    }

    public int getHls() {
        return hls;
    }

    public String getHost() {
        return host;
    }

    public int getHosted() {
        return hosted;
    }

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public String getLang() {
        return lang;
    }

    public String getLanguage() {
        return language;
    }

    public String getLicenseUrl() {
        return licenseUrl;
    }

    public String getLink() {
        return link;
    }

    public int getNeedsResolve() {
        return needsResolve;
    }

    /**
     * Returns the same needsResolve value as getNeedsResolve.
     */
    public int getNeedsResolving() {
        return needsResolve;
    }

    public String getPlayerParam() {
        return playerParam;
    }

    public String getQuality() {
        return quality;
    }

    public String getReferer() {
        return referer;
    }

    /** The server marks a link to resolve as needsResolve; resolvable is the name some pickers read. */
    public int getResolvable() {
        // Only a zero resolvable falls back. For example, resolvable 0 with needsResolve 1 gives
        // 1, and resolvable 2 with needsResolve 0 gives 2.
        return resolvable != 0 ? resolvable : needsResolve;
    }

    public String getServer() {
        return server;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getSupported() {
        return supported;
    }

    public int getSupportedHosts() {
        return supportedHosts;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public String getUseragent() {
        return useragent;
    }
}
