/*
 * When playback reaches the end, sets the owning player's play/pause button back to the play icon,
 * so the next tap restarts playback.
 */
package app.library;

import android.media.MediaPlayer;

import app.main.R;

public class CompletionListener implements MediaPlayer.OnCompletionListener {
    public final VideoPlayerDialog owner;

    public CompletionListener(VideoPlayerDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        owner.playPauseView.setImageResource(R.drawable.ic_l_play);
    }
}
