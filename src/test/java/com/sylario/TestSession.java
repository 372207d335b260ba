package com.sylario;

import android.content.Context;

import app.auth.AuthManager;

import bd.LoginResponse;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.robolectric.RuntimeEnvironment;

import settings.Settings;

/**
 * Test set-up for the account screens: a session the backend stand-in hands out for one of its
 * users, kept as the app keeps a login (AuthManager.saveToken), and settings as the splash
 * stores the server's.
 */
public final class TestSession {

    /** Signs the data file's user in at the server's login route; returns the session token. */
    public static String signIn(String email, String password) {
        try {
            HttpURLConnection http = (HttpURLConnection) new URL("http://127.0.0.1:" + TestBackend.server.port() + "/api/login").openConnection();
            http.setRequestMethod("POST");
            http.setDoOutput(true);
            try (OutputStream out = http.getOutputStream()) {
                out.write(("email=" + URLEncoder.encode(email, StandardCharsets.UTF_8)
                        + "&password=" + URLEncoder.encode(password, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = http.getInputStream()) {
                LoginResponse login = new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), LoginResponse.class);
                new AuthManager(RuntimeEnvironment.getApplication().getSharedPreferences("sylario", Context.MODE_PRIVATE)).saveToken(login);
                return login.getToken();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Takes these settings (JSON, as the server sends them) as the splash does: stored where the
     * app reads them, and the extractor they name (none without resolverConfig) is the resolver's.
     */
    public static void settings(String json) {
        Settings settings = new Gson().fromJson(json, Settings.class);
        ((EasyPlexApp) RuntimeEnvironment.getApplication()).appComponent.saveSettings(settings);
        resolver.LinkResolver.baseConfig = util.AppConfig.resolverConfig = settings.getResolverConfig();
    }

    private TestSession() {}
}
