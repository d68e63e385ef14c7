package app.library;

import android.os.Handler;
import android.os.SystemClock;

public class ProgressUpdater implements Runnable {
    public final Handler handler;
    public final VideoPlayerDialog owner;

    public ProgressUpdater(VideoPlayerDialog owner, Handler handler) {
        this.owner = owner;
        this.handler = handler;
    }

    @Override
    public void run() {
        // Copies the player position to the time display and seek bar every second. Rescheduling
        // stops once onDestroy() nulls videoView.
        if (owner.videoView != null) {
            owner.currentTimeView.setBase(SystemClock.elapsedRealtime() - owner.videoView.getCurrentPosition());
            owner.seekBar.setProgress(owner.videoView.getCurrentPosition());

            handler.postDelayed(this, 1000);
        }
    }
}
