/*
 * Plays one media file from a path in a full-screen dialog, with play/pause, 10-second skip
 * buttons, a seek bar and two chronometers for elapsed and total time. onCreateDialog() sets up
 * the window, starts playback, reads the duration and wires the helper classes. ProgressUpdater
 * refreshes the time and the seek bar each second, SeekListener seeks on release,
 * CompletionListener resets the play icon, GestureTouchListener feeds taps to TapGestureListener,
 * and ThumbnailLoader fetches album art for audio. onPause() and onResume() save and restore the
 * position, and onDestroy() stops playback and nulls videoView, which ends the progress loop.
 */
package app.library;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.VideoView;

import androidx.fragment.app.DialogFragment;

import java.io.File;

import app.ui.util.AppUtils;
import app.main.R;
import app.file.util.FileUtils;

/**
 * Full-screen player for one file path. Its controller overlay hides itself 10 s after the last
 * interaction, and touches reach it through gestureDetector.
 */
public class VideoPlayerDialog extends DialogFragment implements View.OnClickListener, View.OnTouchListener {
    public Activity activity;
    public Dialog dialog;
    public View layoutParent;
    /**
     * Nulled in onDestroy(); ProgressUpdater, onPause() and onResume() check it for null before
     * using it.
     */
    public VideoView videoView;
    public View controller;
    public ImageView playPauseView;
    public Button skipBackButton;
    public Button skipNextButton;
    public Chronometer currentTimeView;
    public Chronometer totalTimeView;
    public SeekBar seekBar;
    /**
     * Built in onCreateDialog(); touches on layoutParent reach TapGestureListener through it.
     */
    public GestureDetector gestureDetector;

    public final String mediaPath;
    /**
     * Created with the fragment, so it posts to the looper of the thread that built it; all
     * scheduling of the controller hide goes through it.
     */
    public final Handler handler = new Handler();
    /**
     * The visibility check makes a later run harmless when the user has already hidden the
     * controller with a tap.
     */
    public final Runnable hideControllerTask = new Runnable() {
        @Override
        public void run() {
            if (controller != null && controller.getVisibility() == View.VISIBLE) {
                controller.startAnimation(AnimationUtils.loadAnimation(activity, android.R.anim.fade_out));
                controller.setVisibility(View.GONE);
            }
        }
    };
    /**
     * Playback position in milliseconds, saved by onPause() and restored by onResume(), whether the
     * player was playing or paused.
     */
    public long savedPosition = 0;

    /**
     * mediaPath is read as a local file path by the player, the duration lookup, the MIME check
     * and the album-art loader.
     */
    public VideoPlayerDialog(String mediaPath) {
        this.mediaPath = mediaPath;
    }

    // Release the player and restore the screen settings
    @Override
    public void onDestroy() {
        // Undoes the sensor orientation and keep-screen-on settings made in onCreateDialog() before
        // the player is released.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        if (videoView != null) {
            // stopPlayback() releases the player. Nulling videoView afterwards stops
            // ProgressUpdater from rescheduling and makes later onPause() and onResume() calls
            // skip their work.
            videoView.stopPlayback();
            videoView = null;
        }

        super.onDestroy();
    }

    // Pause playback and remember the position
    @Override
    public void onPause() {
        // The position is saved whether playing or paused, so a paused player resumes where it
        // stopped.
        if (videoView != null) {
            videoView.pause();
            savedPosition = videoView.getCurrentPosition();
            // The icon changes to play because the player is now paused, which matches what the
            // next tap will do.
            playPauseView.setImageResource(R.drawable.ic_l_play);
        }

        super.onPause();
    }

    // Return to the remembered position
    @Override
    public void onResume() {
        if (videoView != null) {
            // On the first resume savedPosition is still 0, so playback starts from the beginning.
            // The int cast holds positions up to about 24.8 days in milliseconds.
            videoView.seekTo((int) savedPosition);
        }

        super.onResume();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        activity = requireActivity();
        // Sensor orientation lets the video turn with the device.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        int statusBarColor = AppUtils.getColorCompat(activity, R.color.dark);

        // The dialog is built locally and also stored in this.dialog, so onDestroy() can clear the
        // keep-screen-on flag on its window.
        Dialog dialog = new Dialog(activity, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        dialog.getWindow().setStatusBarColor(statusBarColor);
        dialog.getWindow().getAttributes().windowAnimations = android.R.style.Animation_Translucent;
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        this.dialog = dialog;

        dialog.setContentView(R.layout.dialog_media_player);
        // The screen stays on while the player is open. onDestroy() clears this flag.
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        dialog.show();

        layoutParent = dialog.findViewById(R.id.layout_parent_new);
        videoView = dialog.findViewById(R.id.videoView);
        controller = dialog.findViewById(R.id.layout_controller);
        playPauseView = dialog.findViewById(R.id.iv_play_pause);
        skipBackButton = dialog.findViewById(R.id.bt_skip_back);
        skipNextButton = dialog.findViewById(R.id.bt_skip_next);
        currentTimeView = dialog.findViewById(R.id.chr_current_time);
        totalTimeView = dialog.findViewById(R.id.chr_total_time);
        seekBar = dialog.findViewById(R.id.seek_duration);
        // The thumb and the filled part use the main color, and the remaining track uses the dark
        // border color.
        seekBar.getThumb().setColorFilter(AppUtils.getMainColor(activity), PorterDuff.Mode.SRC_IN);
        seekBar.getProgressDrawable().setTint(AppUtils.getColorCompat(activity, R.color.border_dark));
        seekBar.setProgressTintList(ColorStateList.valueOf(AppUtils.getMainColor(activity)));

        // Setup gesture detector, will call TapGestureListener() when onSingleTapConfirmed to show controller view
        gestureDetector = new GestureDetector(activity, new TapGestureListener());

        // Setup VideoView & player
        videoView.setVideoURI(Uri.fromFile(new File(mediaPath)));
        videoView.setOnCompletionListener(new CompletionListener(this));
        videoView.start();

        // Get total time
        long millisecond = 0;
        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(mediaPath);
                String time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                // The duration is a string of milliseconds. A missing value gives 0, and any
                // exception from a bad path, an unreadable file or non-numeric text also leaves 0.
                millisecond = (time == null) ? 0 : Long.parseLong(time);
            } finally {
                // release() sits in finally, so the retriever is freed even when reading fails.
                retriever.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A base of now minus the duration makes the stopped chronometer display the duration.
        // Example: 90000 ms shows 01:30.
        totalTimeView.setBase(SystemClock.elapsedRealtime() - millisecond);
        // Seek bar units are milliseconds, the same as getCurrentPosition() and seekTo(). The int
        // cast truncates durations above Integer.MAX_VALUE ms.
        seekBar.setMax((int) millisecond);

        // Seekbar sync with played time
        Handler durationHandler = new Handler();
        // ProgressUpdater reposts itself on durationHandler every second; only its first run goes
        // through a separate Handler.
        Runnable runnable = new ProgressUpdater(this, durationHandler);
        new Handler().postDelayed(runnable, 1000);

        // Load album art for audio files
        File file = new File(mediaPath);
        // getMimeType() must return non-null for this path, since startsWith() is called on the
        // result.
        String mime = FileUtils.getMimeType(file);
        // Only audio files get album art. It loads on a worker thread so onCreateDialog() returns
        // without waiting for extraction.
        if (mime.startsWith("audio")) {
            ImageView bg = dialog.findViewById(R.id.iv);
            Runnable loader = new ThumbnailLoader(this, bg);
            new Thread(loader).start();
        }

        // Setup & show controller view, events
        playPauseView.setOnClickListener(this);
        skipBackButton.setOnClickListener(this);
        skipNextButton.setOnClickListener(this);
        // Clicks on layoutParent match none of the ids handled in onClick(), so taps on it act
        // only through the gesture detector.
        layoutParent.setOnClickListener(this);
        layoutParent.setOnTouchListener(new GestureTouchListener(this));
        seekBar.setOnSeekBarChangeListener(new SeekListener(this));
        AppUtils.loadDefaultBannerAd(activity, dialog.findViewById(R.id.layout_ad));

        // Starts the first hide countdown, so the controller fades out even if the user never
        // touches anything.
        handler.postDelayed(hideControllerTask, 10000);

        return dialog;
    }

    @Override
    public void onClick(View view) {
        // Each button press first reposts hideControllerTask, which restarts the 10-second
        // countdown.
        if (view.getId() == R.id.iv_play_pause) {
            handler.removeCallbacks(hideControllerTask);
            handler.postDelayed(hideControllerTask, 10000);

            // The icon shows the action the next tap will take: play while paused, pause while
            // playing.
            if (videoView.isPlaying()) {
                videoView.pause();
                playPauseView.setImageResource(R.drawable.ic_l_play);
            } else {
                videoView.start();
                playPauseView.setImageResource(R.drawable.ic_l_pause);
            }
        } else if (view.getId() == R.id.bt_skip_back) {
            AppUtils.fadeInView(view);

            handler.removeCallbacks(hideControllerTask);
            handler.postDelayed(hideControllerTask, 10000);

            // Example: at 7000 ms a skip back gives -3000, which is clamped to 0.
            int pos = videoView.getCurrentPosition() - 10000;
            if (pos < 0) pos = 0;

            videoView.seekTo(pos);
        } else if (view.getId() == R.id.bt_skip_next) {
            AppUtils.fadeInView(view);

            handler.removeCallbacks(hideControllerTask);
            handler.postDelayed(hideControllerTask, 10000);

            // Example: at 95000 ms in a 100000 ms file, a skip ahead gives 105000, which is
            // clamped to the duration.
            int pos = videoView.getCurrentPosition() + 10000;
            if (pos > videoView.getDuration()) pos = videoView.getDuration();

            videoView.seekTo(pos);
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    /**
     * A single tap shows or hides the controller and restarts its countdown. A double tap shows it
     * and skips back or ahead depending on the side of the screen.
     */
    public class TapGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            handler.removeCallbacks(hideControllerTask);
            handler.postDelayed(hideControllerTask, 10000);

            if (controller.getVisibility() == View.VISIBLE) {
                controller.startAnimation(AnimationUtils.loadAnimation(activity, android.R.anim.fade_out));
                controller.setVisibility(View.GONE);
            } else {
                controller.setVisibility(View.VISIBLE);
                controller.startAnimation(AnimationUtils.loadAnimation(activity, android.R.anim.fade_in));
            }

            return super.onSingleTapConfirmed(e);
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // A double tap makes the controller visible at once, without the fade-in that a single
            // tap uses.
            if (controller.getVisibility() == View.GONE) {
                controller.setVisibility(View.VISIBLE);
            }

            int screenWidth = AppUtils.getScreenWidth(activity);
            // The left half skips back and the right half skips ahead, using performClick() so the
            // hide task is reposted too. Example: on a 1080 px wide screen, x = 300 skips back, x
            // = 800 skips ahead, and exactly x = 540 does neither.
            if ((int) e.getX() < screenWidth / 2) {
                skipBackButton.performClick();
            } else if ((int) e.getX() > screenWidth / 2) {
                skipNextButton.performClick();
            }

            return super.onDoubleTap(e);
        }
    }
}
