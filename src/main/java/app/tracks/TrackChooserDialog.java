package app.tracks;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;

import app.actions.TertiaryClickListener;
import app.listeners.StreamListClickListener;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.sylario.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The player's track chooser: for each track type the media has (video, audio, subtitles), the
 * user turns the type off, leaves the choice to the player ("Auto"), or forces one track group.
 * OK hands the choices, applied to the player's current parameters, to the
 * {@link SelectionCallback} (StreamListClickListener 2); Cancel only dismisses
 * (TertiaryClickListener 3).
 */
public final class TrackChooserDialog extends AppCompatDialogFragment {

    /** ExoPlayer's track types (C.TRACK_TYPE_AUDIO, _VIDEO, _TEXT). */
    public static final int TRACK_TYPE_AUDIO = 1;
    public static final int TRACK_TYPE_VIDEO = 2;
    public static final int TRACK_TYPE_TEXT = 3;

    /** The track types the dialog offers, in the order it shows them. */
    public static final List<Integer> supportedTrackTypes =
            Collections.unmodifiableList(Arrays.asList(TRACK_TYPE_VIDEO, TRACK_TYPE_AUDIO, TRACK_TYPE_TEXT));

    /** Told the parameters chosen when the user confirms. */
    public interface SelectionCallback {
        void onTracksSelected(TrackSelectionParameters parameters);
    }

    /** What the user chose for one track type: the type off, and the groups forced. */
    public static final class TrackTypeState {
        public final int trackType;
        public final List<TrackGroup> groups;
        public boolean disabled;
        public final Map<TrackGroup, TrackSelectionOverride> overrides = new LinkedHashMap<>();

        public TrackTypeState(int trackType, List<TrackGroup> groups) {
            this.trackType = trackType;
            this.groups = groups;
        }
    }

    /** The choices per track type, for the types the media has. */
    public final Map<Integer, TrackTypeState> trackTypeStates = new LinkedHashMap<>();

    private TrackSelectionParameters parameters;
    private SelectionCallback callback;
    private DialogInterface.OnDismissListener onDismissListener;

    /** Whether the groups hold a track of a type the dialog offers. */
    public static boolean willHaveContent(List<TrackGroup> groups) {
        for (TrackGroup group : groups) {
            if (supportedTrackTypes.contains(group.type)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A chooser for the player's track groups; the choice goes to the player through the app's
     * dispatcher (j0_2 holding the player).
     */
    public static TrackChooserDialog createForPlayer(Player player, TrackSelectionParameters parameters,
                                                     List<TrackGroup> groups, DialogInterface.OnDismissListener onDismissListener) {
        return create(groups, parameters, new com.applovin.exoplayer2.a.j0_2(player, 0), onDismissListener);
    }

    /** A chooser for the groups, starting from the parameters in force. */
    public static TrackChooserDialog create(List<TrackGroup> groups, TrackSelectionParameters parameters,
                                            SelectionCallback callback, DialogInterface.OnDismissListener onDismissListener) {
        TrackChooserDialog dialog = new TrackChooserDialog();
        dialog.parameters = parameters;
        dialog.callback = callback;
        dialog.onDismissListener = onDismissListener;
        for (int trackType : supportedTrackTypes) {
            List<TrackGroup> typeGroups = new ArrayList<>();
            for (TrackGroup group : groups) {
                if (group.type == trackType) {
                    typeGroups.add(group);
                }
            }
            if (typeGroups.isEmpty()) {
                continue;
            }
            TrackTypeState state = new TrackTypeState(trackType, typeGroups);
            state.disabled = parameters.disabledTrackTypes.contains(trackType);
            for (TrackSelectionOverride override : parameters.overrides.values()) {
                if (override.getType() == trackType && typeGroups.contains(override.mediaTrackGroup)) {
                    state.overrides.put(override.mediaTrackGroup, override);
                }
            }
            dialog.trackTypeStates.put(trackType, state);
        }
        return dialog;
    }

    public TrackChooserDialog() {
        setRetainInstance(true);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        LinearLayout list = new LinearLayout(requireContext());
        list.setOrientation(LinearLayout.VERTICAL);
        for (TrackTypeState state : trackTypeStates.values()) {
            TextView title = new TextView(requireContext());
            title.setText(titleOf(state.trackType));
            list.addView(title);
            list.addView(choicesOf(state));
        }
        ScrollView scroll = new ScrollView(requireContext());
        scroll.addView(list);
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.infra5_track_selection)
                .setView(scroll)
                .setPositiveButton(R.string.infra_ok, new StreamListClickListener(2, parameters, this, callback))
                .setNegativeButton(R.string.infra_cancel, null)
                .create();
    }

    @Override
    public void onStart() {
        super.onStart();
        AlertDialog dialog = (AlertDialog) getDialog();
        if (dialog != null) {
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new TertiaryClickListener(this, 3));
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }

    private static int titleOf(int trackType) {
        switch (trackType) {
            case TRACK_TYPE_VIDEO:
                return R.string.infra5_track_video;
            case TRACK_TYPE_AUDIO:
                return R.string.infra5_track_audio;
            default:
                return R.string.infra5_track_text;
        }
    }

    /** Off, Auto and one button per group; checking one records it in the state. */
    private View choicesOf(TrackTypeState state) {
        RadioGroup choices = new RadioGroup(requireContext());
        RadioButton off = new RadioButton(requireContext());
        off.setText(R.string.infra5_track_off);
        off.setId(View.generateViewId());
        choices.addView(off);
        RadioButton auto = new RadioButton(requireContext());
        auto.setText(R.string.infra5_track_auto);
        auto.setId(View.generateViewId());
        choices.addView(auto);
        int checked = state.disabled ? off.getId() : auto.getId();
        List<Integer> groupIds = new ArrayList<>();
        for (int i = 0; i < state.groups.size(); i++) {
            TrackGroup group = state.groups.get(i);
            RadioButton button = new RadioButton(requireContext());
            button.setText(getString(R.string.infra5_track_group, i + 1));
            button.setId(View.generateViewId());
            choices.addView(button);
            groupIds.add(button.getId());
            if (!state.disabled && state.overrides.containsKey(group)) {
                checked = button.getId();
            }
        }
        choices.check(checked);
        choices.setOnCheckedChangeListener((group, checkedId) -> {
            state.overrides.clear();
            state.disabled = checkedId == off.getId();
            int index = groupIds.indexOf(checkedId);
            if (index >= 0) {
                TrackGroup trackGroup = state.groups.get(index);
                state.overrides.put(trackGroup, new TrackSelectionOverride(trackGroup, Collections.singletonList(0)));
            }
        });
        return choices;
    }
}
