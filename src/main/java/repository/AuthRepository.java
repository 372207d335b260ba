/*
 * Passes sign-in straight to the server API and returns its Observable of the login reply
 * unchanged; nothing here subscribes or sets a scheduler, so the caller subscribes and picks the
 * threads.
 */
package repository;

import app.auth.AuthManager;

import bd.LoginResponse;

import com.sylario.data.remote.ApiService;

import io.reactivex.rxjava3.core.Observable;

/**
 * Sign-in and sign-out against the server; api is the server's API.
 */
public class AuthRepository {

    public final ApiService api;
    public final AuthManager authManager;

    public AuthRepository(ApiService api, AuthManager authManager) {
        this.api = api;
        this.authManager = authManager;
    }

    public Observable<LoginResponse> login(String email, String password) {
        return api.login(email, password);
    }
}
