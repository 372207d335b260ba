package com.sylario.ui.animes;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.binding.AnimeDetailsBinding;

import com.sylario.EasyPlexApp;

import dagger.android.AndroidInjector;

import injection.InjectorHolder;

/**
 * The details screen of an anime.
 */
public class AnimeDetailsActivity extends AppCompatActivity implements InjectorHolder {

    public AnimeDetailsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AnimeDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return ((EasyPlexApp) getApplication()).injector;
    }
}
