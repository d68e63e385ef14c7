/*
 * Seeks the owning player when the user lets go of the seek bar. It uses the bar's progress, which
 * is in milliseconds as the player sets it up, and ignores moves during the drag.
 */
package app.library;

import android.widget.SeekBar;

public class SeekListener implements SeekBar.OnSeekBarChangeListener {
    public final VideoPlayerDialog owner;

    public SeekListener(VideoPlayerDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {}
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        owner.videoView.seekTo(seekBar.getProgress());
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {}
}
