/*
 * Gson data holder for a link record. It maps the JSON keys id, link and clickThroughUrl onto
 * private fields, and the link and click-through URL are exposed through getters and setters.
 */
package app.model.link;

import com.google.gson.annotations.SerializedName;

public final class LinkInfo {
  @SerializedName("id")
  private int itemId;


  @SerializedName("link")
  private String link;


  @SerializedName("clickThroughUrl")
  private String clickThroughUrl;

  public final String getClickThroughUrl() {
    return this.clickThroughUrl;
  }

  public final String getLink() {
    return this.link;
  }

  public final void setClickThroughUrl(String s) {
    this.clickThroughUrl = s;
  }

  public final void setLink(String s) {
    this.link = s;
  }
}
