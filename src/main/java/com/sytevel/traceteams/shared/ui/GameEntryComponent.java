/*
 * A game card for a list. The constructor inflates the entry layout and binds its required child
 * views, and setGameData then fills the card from one LiteGameRecord. setGameData stores the
 * record and its list position, passes the record to the embedded ScoreBoardComponent and hides
 * every state-dependent view. It then picks the texts, background, progress and card click
 * handling from the game state returned by AppUtils.helpers. getVideoSetUploadPercent reads the
 * stored record, so it reflects the last game given to setGameData or setGame. The caller sets the
 * three callback fields, and each click listener created here receives this component.
 */
package com.sytevel.traceteams.shared.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.sytevel.trace.lib.CameraSessionSet;
import com.sytevel.trace.lib.LiteGameRecord;
import com.sytevel.trace.lib.LiteTeamRecord;
import com.sytevel.traceteams.R;

import app.trace.AppUtils;

import databinding.ComponentGameEntryBinding;

import games.PlayClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import app.ui.GameDetailsClickListener;
import app.ui.GameEntryAltCallbackClickListener;
import app.ui.GameEntryCallbackClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

public final class GameEntryComponent extends FrameLayout {
    public final LayoutInflater inflater;
    public final ComponentGameEntryBinding binding;
    public LiteGameRecord game;
    /**
     * Position of the shown game in its list; it is -1 until setGameData stores one.
     */
    public int idx;
    public Function0<Unit> onSettingsCallback;
    public Function0<Unit> onPlayCallback;
    public Function0<Unit> onOpenCallback;
    public static final int DEFAULT_INDEX = 0;

    /**
     * Replaces the card background with an animation resource. When that resource yields an
     * AnimationDrawable, it starts with 500 ms cross-fades between frames. Any other drawable type
     * is swapped for the static rose gradient, so the card still gets a highlighted background.
     */
    public final void startGlowAnimation() {
        View cardLayout = this.binding.gameCardLayout;
        cardLayout.setBackgroundResource(R.drawable.rose_white_glow_anim);
        Drawable background = cardLayout.getBackground();
        if (background instanceof AnimationDrawable) {
            AnimationDrawable animationDrawable = (AnimationDrawable) background;
            animationDrawable.setEnterFadeDuration(500);
            animationDrawable.setExitFadeDuration(500);
            animationDrawable.start();
        } else {
            cardLayout.setBackgroundResource(R.drawable.rose_gradient_tb);
        }
    }

    /**
     * Play, settings and the poster image start hidden. setGameData shows them again only for state
     * ordinal 4.
     */
    public final void setupListeners() {
        View playBut = this.binding.playBut;
        View gameImage = this.binding.gameImage;
        View settingsBut = this.binding.settingsBut;
        playBut.setVisibility(View.GONE);
        playBut.setOnClickListener(new PlayClickListener(this, 1));
        settingsBut.setVisibility(View.GONE);
        gameImage.setVisibility(View.GONE);
        this.binding.gSubtitleLbl.setOnClickListener(new GameEntryAltCallbackClickListener(this));
        this.binding.settingsBut.setOnClickListener(new GameEntryCallbackClickListener(this));
        // Removes any detail rows added earlier, so a reused card starts with an empty details
        // list.
        this.binding.gameDetailsLayout.removeAllViews();
        this.binding.detailsBut.setOnClickListener(new GameDetailsClickListener(this));
        this.binding.detailsBut.setText(R.string.upload_details_lbl);
    }

    /**
     * Returns -1 when there is no game, when there are no camera sessions, or when the first
     * camera's id does not start with "CX" (case-sensitive). Only that first id decides the case,
     * but every camera is summed. The sum uses integer division: cameras with 10 and 20 files, 18
     * uploaded and 3 missed, give 21 * 100 / 30 = 70.
     */
    public final int getVideoSetUploadPercent() {
        LiteGameRecord gm = this.game;
        if (gm != null && !gm.getVideoSet().getCameras().isEmpty()) {
            ArrayList<CameraSessionSet> cameras = gm.getVideoSet().getCameras();
            String cameraId = cameras.get(0).getCameraId();
            if (StringsKt.startsWith(cameraId, "CX", false)) {
                long uploadedFiles = 0L;
                long totalFiles = 0L;

                // missed files count as done
                for (CameraSessionSet csm : gm.getVideoSet().getCameras()) {
                    totalFiles += csm.getTotalFiles();
                    long uf = csm.getUploadedFiles();
                    long mf = csm.getMissedFiles();
                    uploadedFiles += uf + mf;
                }

                // When the cameras list no files, the method returns 0 instead of dividing by
                // zero.
                return totalFiles > 0L ? (int) (uploadedFiles * 100 / totalFiles) : 0;
            }
        }

        return -1;
    }

    /**
     * Each call first hides play, settings, poster, progress bar and both detail layouts, shows
     * the subtitle, resets the label colors and installs a no-op card listener. This keeps a
     * previous game's state out of a reused card. Backgrounds change only inside the state
     * branches below.
     */
    public final void setGameData(LiteGameRecord item, int idx) {
        this.idx = idx;
        this.game = item;
        TextView gBottomLbl = this.binding.gBottomLbl;
        TextView gTitleLbl = this.binding.gTitleLbl;
        Button gSubtitleLbl = this.binding.gSubtitleLbl;
        View gameCardLayout = this.binding.gameCardLayout;
        View playBut = this.binding.playBut;
        ImageView gameImage = this.binding.gameImage;
        View settingsBut = this.binding.settingsBut;
        this.binding.scoreBoard.setData(item);
        // The record's start time is in seconds; multiplying by 1000 gives the milliseconds that
        // Calendar and the formatter use, so 90 becomes 90000.
        long st = item.getStartTime() * 1000L;
        Resources res = this.getResources();
        int colorBlack = res.getColor(R.color.colorBlackAlmost);
        AppUtils.Helpers helpers = AppUtils.helpers;
        int gameState = helpers.getGameState(item);
        // Read once, so the elapsed and remaining durations below measure from the same instant.
        long ts = System.currentTimeMillis();
        Calendar sc = Calendar.getInstance();
        sc.setTimeInMillis(st);
        Calendar now = Calendar.getInstance();
        // The game starts today: same year and day of the year.
        boolean isWithinDay = sc.get(Calendar.YEAR) == now.get(Calendar.YEAR) && sc.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR);
        String timeString = helpers.formatDateTime(st);
        gBottomLbl.setText(timeString);
        gBottomLbl.setTextColor(colorBlack);
        gTitleLbl.setTextColor(colorBlack);
        gSubtitleLbl.setVisibility(View.VISIBLE);
        playBut.setVisibility(View.GONE);
        settingsBut.setVisibility(View.GONE);
        gameImage.setVisibility(View.GONE);
        View progressBar3 = this.binding.progressBar3;
        progressBar3.setVisibility(View.GONE);
        View detailLayout = this.binding.detailLayout;
        detailLayout.setVisibility(View.GONE);
        View gameDetailsLayout = this.binding.gameDetailsLayout;
        gameDetailsLayout.setVisibility(View.GONE);
        // The no-op listener replaces any listener left by a previous game, so states that set
        // none leave taps on the card without effect.
        gameCardLayout.setOnClickListener(view -> { });
        // the game state is switched on by its ordinal
        switch (gameState - 1) {
            // Subtracting 1 maps state 1 to case 0, state 2 to case 1, and so on. Case 0 is a
            // started game: a glowing card with the time since the start. For example, ts - st of
            // 5,400,000 ms is a 90-minute span handed to formatApproxDuration.
            case 0: {
                this.startGlowAnimation();
                String elapsed = helpers.formatApproxDuration(ts - st);
                String startedAgo = res.getString(R.string.started_ago_lbl);
                startedAgo = String.format(startedAgo, Arrays.copyOf(new Object[]{elapsed}, 1));
                gTitleLbl.setText(startedAgo);
                gSubtitleLbl.setText(R.string.open_lbl);
                break;
            }
            // An upcoming game glows with a countdown only when it starts on today's calendar day.
            // A game on a later day gets the plain scheduled card with an edit subtitle.
            case 1: {
                if (isWithinDay) {
                    this.startGlowAnimation();
                    String remaining = helpers.formatApproxDuration(st - ts);
                    String startingIn = res.getString(R.string.starting_in_lbl);
                    startingIn = String.format(startingIn, Arrays.copyOf(new Object[]{remaining}, 1));
                    gTitleLbl.setText(startingIn);
                    gSubtitleLbl.setText(R.string.open_lbl);
                } else {
                    gameCardLayout.setBackgroundResource(R.drawable.white_gradient_tb);
                    gTitleLbl.setText(res.getString(R.string.scheduled_lbl));
                    gSubtitleLbl.setText(R.string.edit_lbl);
                }
                break;
            }
            // Processing: the subtitle is hidden, and the bar shows the record's processing
            // percent narrowed to int.
            case 2: {
                gameCardLayout.setBackgroundResource(R.drawable.white_gradient_tb);
                gTitleLbl.setText(R.string.processing_lbl);
                gSubtitleLbl.setVisibility(View.GONE);
                progressBar3.setVisibility(View.VISIBLE);
                this.binding.progressBar3.setProgress((int) item.getProcPercent());
                detailLayout.setVisibility(View.VISIBLE);
                break;
            }
            // When the upload percent is known, the bar shows it and the title reads uploading
            // until it reaches 100. From then on, a non-flex game whose sensor data is missing
            // waits for tracers. Otherwise the bottom label reads everything uploaded, because the
            // ternary's condition is already true at that point.
            case 3: {
                gameCardLayout.setBackgroundResource(R.drawable.white_gradient_tb);
                gTitleLbl.setText(R.string.processing_lbl);
                int uploadPercent = this.getVideoSetUploadPercent();
                if (uploadPercent >= 0) {
                    gSubtitleLbl.setVisibility(View.GONE);
                    progressBar3.setVisibility(View.VISIBLE);
                    this.binding.progressBar3.setProgress(uploadPercent);
                    if (uploadPercent < 100) {
                        gTitleLbl.setText(R.string.uploading_video);
                    } else if (!item.getSensorDataUploaded()) {
                        String divisionType = item.getDivisionType();
                        if (!StringsKt.startsWith(divisionType, "flex", false)) {
                            gTitleLbl.setText(R.string.waiting_for_tracers_lbl);
                        } else {
                            gBottomLbl.setText(uploadPercent >= 100 ? R.string.everything_uploaded : R.string.waiting_for_video_lbl);
                        }
                    } else {
                        gBottomLbl.setText(uploadPercent >= 100 ? R.string.everything_uploaded : R.string.waiting_for_video_lbl);
                    }
                } else {
                    // Without camera progress, the title comes from the flags. A flex division
                    // waits only for video. Otherwise, equal sensor and video flags show the
                    // combined wait, and when exactly one is uploaded the title names the other.
                    String divisionType = item.getDivisionType();
                    if (StringsKt.startsWith(divisionType, "flex", false)) {
                        gTitleLbl.setText(R.string.waiting_for_video_lbl);
                    } else if (item.getSensorDataUploaded() == item.getVideoFilesUploaded()) {
                        gTitleLbl.setText(R.string.waiting_for_tracers_video_lbl);
                    } else {
                        gTitleLbl.setText(!item.getVideoFilesUploaded() ? R.string.waiting_for_video_lbl : R.string.waiting_for_tracers_lbl);
                    }
                }

                // The subtitle text is set even when the progress branch above has hidden it. A
                // tap anywhere on the card goes to the alt callback listener.
                gSubtitleLbl.setText(R.string.edit_lbl);
                detailLayout.setVisibility(View.VISIBLE);
                gameCardLayout.setOnClickListener(new GameEntryAltCallbackClickListener(this));
                break;
            }
            // A ready game: play, settings and the poster become visible, with white bottom text.
            // The poster URL is the poster_url string followed by a path that uses the first
            // team's name twice, each time through Uri.encode. Team "Red Hawks" with game id 42
            // gives /api/teams/Red%20Hawks/games/Red%20Hawks-42/poster.jpg, which Glide loads
            // center-cropped into gameImage.
            case 4: {
                playBut.setVisibility(View.VISIBLE);
                settingsBut.setVisibility(View.VISIBLE);
                gameImage.setVisibility(View.VISIBLE);
                gBottomLbl.setTextColor(res.getColor(R.color.colorWhite));
                String gameUrl = res.getString(R.string.poster_url) + "/api/teams/" + Uri.encode(((LiteTeamRecord) item.getTeams().get(0)).getName()) + "/games/" + Uri.encode(((LiteTeamRecord) item.getTeams().get(0)).getName()) + '-' + item.getGameId() + "/poster.jpg";
                RequestBuilder request = Glide.with(this.getContext()).asDrawable();
                request.load(gameUrl);
                ((RequestBuilder) request.centerCrop()).into(gameImage);
                break;
            }
            // Queued for processing: like processing, but the detail layout stays hidden and the
            // card opens through the alt callback listener.
            case 7: {
                gameCardLayout.setBackgroundResource(R.drawable.white_gradient_tb);
                gTitleLbl.setText(R.string.queued_for_proc_lbl);
                gSubtitleLbl.setVisibility(View.GONE);
                progressBar3.setVisibility(View.VISIBLE);
                this.binding.progressBar3.setProgress((int) item.getProcPercent());
                gameCardLayout.setOnClickListener(new GameEntryAltCallbackClickListener(this));
                break;
            }
            // Queued for review shows the same bar, details and card click as processing, under
            // its own title.
            case 8: {
                gameCardLayout.setBackgroundResource(R.drawable.white_gradient_tb);
                gTitleLbl.setText(R.string.queued_for_review_lbl);
                gSubtitleLbl.setVisibility(View.GONE);
                progressBar3.setVisibility(View.VISIBLE);
                this.binding.progressBar3.setProgress((int) item.getProcPercent());
                detailLayout.setVisibility(View.VISIBLE);
                gameCardLayout.setOnClickListener(new GameEntryAltCallbackClickListener(this));
                break;
            }
            // Every other state value, including those that map to cases 5 and 6, renders as
            // processing with the detail layout and the alt-callback card click.
            default: {
                gameCardLayout.setBackgroundResource(R.drawable.white_gradient_tb);
                gTitleLbl.setText(R.string.processing_lbl);
                gSubtitleLbl.setVisibility(View.GONE);
                progressBar3.setVisibility(View.VISIBLE);
                this.binding.progressBar3.setProgress((int) item.getProcPercent());
                detailLayout.setVisibility(View.VISIBLE);
                gameCardLayout.setOnClickListener(new GameEntryAltCallbackClickListener(this));
                break;
            }
        }

    }

    public final LiteGameRecord getGame() {
        return this.game;
    }

    public final void setGame(LiteGameRecord game) {
        this.game = game;
    }

    public final LayoutInflater getInflater() {
        return this.inflater;
    }

    public final ComponentGameEntryBinding getBinding() {
        return this.binding;
    }

    public final int getIdx() {
        return this.idx;
    }

    public final void setIdx(int idx) {
        this.idx = idx;
    }

    public final Function0<Unit> getOnSettingsCallback() {
        return this.onSettingsCallback;
    }

    public final void setOnSettingsCallback(Function0<Unit> onSettingsCallback) {
        this.onSettingsCallback = onSettingsCallback;
    }

    public final Function0<Unit> getOnPlayCallback() {
        return this.onPlayCallback;
    }

    public final void setOnPlayCallback(Function0<Unit> onPlayCallback) {
        this.onPlayCallback = onPlayCallback;
    }

    public final Function0<Unit> getOnOpenCallback() {
        return this.onOpenCallback;
    }

    public final void setOnOpenCallback(Function0<Unit> onOpenCallback) {
        this.onOpenCallback = onOpenCallback;
    }

    /**
     * idx starts at -1, and the two-argument inflate attaches the layout to this view. Each
     * required child is then looked up in turn, with i always holding the id being searched. The
     * binding is built, and the constructor returns early, only when every lookup succeeds.
     */
    public GameEntryComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(this.getContext());
        this.inflater = inflater;
        this.idx = -1;
        this.inflater.inflate(R.layout.component_game_entry, this);
        int i = R.id.cardLayout;
        ConstraintLayout cardLayout = (ConstraintLayout) ViewBindings.findChildViewById(this, R.id.cardLayout);
        if (cardLayout != null) {
            i = R.id.detailLayout;
            ConstraintLayout detailLayout = (ConstraintLayout) ViewBindings.findChildViewById(this, i);
            if (detailLayout != null) {
                i = R.id.detailsBut;
                TextView detailsBut = (TextView) ViewBindings.findChildViewById(this, i);
                if (detailsBut != null) {
                    i = R.id.gBottomLbl;
                    TextView gBottomLbl = (TextView) ViewBindings.findChildViewById(this, i);
                    if (gBottomLbl != null) {
                        i = R.id.gSubtitleLbl;
                        Button gSubtitleLbl = (Button) ViewBindings.findChildViewById(this, i);
                        if (gSubtitleLbl != null) {
                            i = R.id.gTitleLbl;
                            TextView gTitleLbl = (TextView) ViewBindings.findChildViewById(this, i);
                            if (gTitleLbl != null) {
                                i = R.id.gameCardLayout;
                                ConstraintLayout gameCardLayout = (ConstraintLayout) ViewBindings.findChildViewById(this, i);
                                if (gameCardLayout != null) {
                                    i = R.id.gameDetailsLayout;
                                    LinearLayout gameDetailsLayout = (LinearLayout) ViewBindings.findChildViewById(this, i);
                                    if (gameDetailsLayout != null) {
                                        i = R.id.gameImage;
                                        ImageView gameImage = (ImageView) ViewBindings.findChildViewById(this, i);
                                        if (gameImage != null) {
                                            i = R.id.guideline;
                                            Guideline guideline = (Guideline) ViewBindings.findChildViewById(this, i);
                                            if (guideline != null) {
                                                i = R.id.guideline2;
                                                Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(this, i);
                                                if (guideline2 != null) {
                                                    i = R.id.playBut;
                                                    ImageView playBut = (ImageView) ViewBindings.findChildViewById(this, i);
                                                    if (playBut != null) {
                                                        i = R.id.progressBar3;
                                                        ProgressBar progressBar3 = (ProgressBar) ViewBindings.findChildViewById(this, i);
                                                        if (progressBar3 != null) {
                                                            i = R.id.scoreBoard;
                                                            ScoreBoardComponent scoreBoard = (ScoreBoardComponent) ViewBindings.findChildViewById(this, i);
                                                            if (scoreBoard != null) {
                                                                i = R.id.settingsBut;
                                                                ImageView settingsBut = (ImageView) ViewBindings.findChildViewById(this, i);
                                                                if (settingsBut != null) {
                                                                    this.binding = new ComponentGameEntryBinding(detailLayout, detailsBut, gBottomLbl, gSubtitleLbl, gTitleLbl, gameCardLayout, gameDetailsLayout, gameImage, playBut, progressBar3, scoreBoard, settingsBut);
                                                                    return;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached when a lookup returned null; i still holds that view's id, so the message names
        // the missing resource.
        String resourceName = this.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
