package settings;

/**
 * The app's settings as the server sends them.
 */
public class Settings {

    private String vungleAppId;
    private String unityGameId;

    public String getVungleAppId() {
        return vungleAppId;
    }

    public String getUnityGameId() {
        return unityGameId;
    }
}
