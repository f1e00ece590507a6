/*
 * Reacts to a dialog's confirming button for three activities, chosen by kind. Kind 0 resumes
 * media playback in a MediaActivity, kind 1 starts a ResultFetcher for the selected goal in an
 * AchievedGoalsActivity, and any other kind starts an IndexedContinuation from a SettingsActivity.
 * The stored activity is cast to the type each kind expects, so pairing a kind with the wrong
 * activity throws ClassCastException. Both background branches run in the view model's
 * viewModelScope and report back through a pair of callback objects, one for success and one for
 * failure.
 */
package app.onboarding;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelKt;

import app.billing.IndexedContinuation;
import app.billing.ManifestViewModel;
import app.billing.ResultFetcher;
import androidx.media3.session.MediaController;
import app.ui.listeners.GoalsUpdateCallback;
import app.ui.listeners.ProgressCallback;
import valrovel.com.mindset_achieveyourgoals.MediaActivity;
import valrovel.com.mindset_achieveyourgoals.achieved_goals.AchievedGoalsActivity;
import valrovel.com.mindset_achieveyourgoals.settings.SettingsActivity;

public final class DialogConfirmListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final AppCompatActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        AppCompatActivity activity = this.activity;
        switch (this.kind) {
            case 0: {
                NetworkInfo activeNetworkInfo;
                MediaActivity mediaActivity = (MediaActivity) activity;
                ConnectivityManager connectivityManager = mediaActivity.connectivityManager;
                // throwUninitializedPropertyAccessException always throws, so the throw null after
                // it is never reached; the same pattern guards each field checked below.
                if (connectivityManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("connectivityManager");
                    throw null;
                }
                // Playback resumes only with an active, connected network and a non-null
                // controller; if either is missing, control falls through to
                // showConnectionLostDialog.
                if ((activeNetworkInfo = connectivityManager.getActiveNetworkInfo()) != null && activeNetworkInfo.isConnected()) {
                    MediaController playbackController;
                    MediaController controller = mediaActivity.controller;
                    if (controller != null) {
                        controller.play();
                        mediaActivity.resumeTimer();
                        playbackController = controller;
                    } else {
                        playbackController = null;
                    }
                    // playbackController is null exactly when there was no controller, which sends
                    // even a connected device to the connection-lost dialog.
                    if (playbackController != null) {
                        return;
                    }
                }
                mediaActivity.showConnectionLostDialog();
                return;
            }
            case 1: {
                AchievedGoalsActivity achievedActivity = (AchievedGoalsActivity) activity;
                ManifestViewModel manifestViewModel = achievedActivity.manifestViewModel;
                if (manifestViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("manifestViewModel");
                    throw null;
                }
                String selectedGoal = achievedActivity.selectedGoal;
                if (selectedGoal == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("selectedGoal");
                    throw null;
                }
                GoalsUpdateCallback successCallback = new GoalsUpdateCallback(achievedActivity, 2);
                GoalsUpdateCallback failureCallback = new GoalsUpdateCallback(achievedActivity, 3);
                CoroutineScope scope = ViewModelKt.getViewModelScope(manifestViewModel);
                // Starts the fetch on the IO dispatcher inside the view-model scope. The
                // success and failure callbacks are GoalsUpdateCallback kinds 2 and 3.
                BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new ResultFetcher(manifestViewModel, selectedGoal, successCallback, failureCallback, null));
                return;
            }
        }
        // Reached for every kind other than 0 and 1, since the switch has no default and both
        // cases return.
        SettingsActivity settingsActivity = (SettingsActivity) activity;
        ManifestViewModel manifestViewModel = settingsActivity.viewModel;
        if (manifestViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("manifestViewModel");
            throw null;
        }
        ProgressCallback onSuccess = new ProgressCallback(settingsActivity, 2);
        ProgressCallback onFailure = new ProgressCallback(settingsActivity, 3);
        // EmptyCoroutineContext adds nothing, so this coroutine runs on the view-model scope's own
        // dispatcher, unlike kind 1, which moves to the IO dispatcher.
        BuildersKt.launch(ViewModelKt.getViewModelScope(manifestViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new IndexedContinuation(manifestViewModel, 1, onSuccess, onFailure, null));
    }

    public DialogConfirmListener(AppCompatActivity appCompatActivity, int kind) {
        this.kind = kind;
        this.activity = appCompatActivity;
    }
}
