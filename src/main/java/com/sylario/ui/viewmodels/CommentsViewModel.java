/*
 * Sends a name and message to the server's suggest endpoint. The call runs on the io scheduler,
 * and its result is posted to addCommentResult on the main thread. A failure shows a toast
 * instead, and onCleared cancels any pending call.
 */
package com.sylario.ui.viewmodels;

import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.sylario.EasyPlexApp;
import com.sylario.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import repository.MediaRepository;

import t9.SuggestResult;

/**
 * Sends a suggestion from the home drawer's form; addCommentResult holds the server's answer, and
 * a refusal is told to the user.
 */
public class CommentsViewModel extends ViewModel {

    public final MediaRepository repository;
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Stays unset when the call fails, since only success writes to it.
     */
    public final MutableLiveData<SuggestResult> addCommentResult = new MutableLiveData<>();

    public CommentsViewModel(MediaRepository repository) {
        this.repository = repository;
    }

    /**
     * Each call starts a new request; calling twice sends two suggestions.
     */
    public void addComment(String name, String message) {
        disposables.add(repository.apiService.suggest(name, message)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(addCommentResult::setValue,
                        error -> Toast.makeText(EasyPlexApp.context, R.string.suggest_failed, Toast.LENGTH_SHORT).show()));
    }

    @Override
    protected void onCleared() {
        disposables.clear();
    }
}
