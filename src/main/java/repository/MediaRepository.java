package repository;

import app.auth.AuthManager;

import com.sylario.data.remote.ApiService;

/**
 * The app's data: the server's API and the signed-in session.
 */
public class MediaRepository {

    public final ApiService apiService;
    public final AuthManager sessionManager;

    public MediaRepository(ApiService apiService, AuthManager sessionManager) {
        this.apiService = apiService;
        this.sessionManager = sessionManager;
    }
}
