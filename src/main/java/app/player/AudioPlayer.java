/*
 * Wraps an Android MediaPlayer behind the MediaSource interface. Playback calls are forwarded to
 * it, and preparation, completion and data-source failures are reported through replaceable Kotlin
 * function listeners. getPlayer builds the MediaPlayer on first use and registers this object for
 * its callbacks, so every other method goes through it. The listeners start as shared no-op
 * handlers until callers replace them. Under MediaPlayer's usual contract the order is reset, set
 * a data source, prepareAsync, then start once the prepared listener fires.
 */
package app.player;

import android.app.Application;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.PowerManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class AudioPlayer
implements MediaSource, MediaPlayer.OnPreparedListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener {

    /**
     * Context used for the wake lock and for resolving Uri data sources.
     */
    public final Application application;

    /**
     * Null until the first getPlayer call, after which the same instance is reused.
     */
    public MediaPlayer player;

    public Function1<? super MediaSource, Unit> completionListener;

    public Function1<? super MediaSource, Unit> preparedListener;

    public Function2<? super MediaSource, ? super Throwable, Unit> errorListener;

    /**
     * Rejects a null application before any field is assigned.
     */
    public AudioPlayer(Application application) {
        if (application == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        this.application = application;

        // No-op defaults mean callbacks that arrive before a caller installs its own listeners do
        // nothing.
        preparedListener = NoOpReceiver.noOpPrepared;
        errorListener = NoOpErrorHandler.noOpError;
        completionListener = NoOpReceiver.noOpCompletion;
    }

    public final MediaPlayer getPlayer() {
        if (this.player == null) {
            MediaPlayer created = new MediaPlayer();
            // A partial wake lock keeps the CPU running during playback while the screen is off.
            created.setWakeMode(application, PowerManager.PARTIAL_WAKE_LOCK);
            AudioAttributes aa = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .build();
            created.setAudioAttributes(aa);
            // Registering this object routes MediaPlayer callbacks into onPrepared, onCompletion
            // and onError below.
            created.setOnPreparedListener(this);
            created.setOnCompletionListener(this);
            created.setOnErrorListener(this);
            this.player = created;
        }

        // Reads the field into a local so the returned value is the instance checked here.
        MediaPlayer player = this.player;
        if (player == null) {
            throw new IllegalStateException("Impossible");
        }

        return player;
    }

    @Override
    public void reset() {
        // An IllegalStateException from reset is logged with Timber and not rethrown to the
        // caller.
        try {
            getPlayer().reset();
        } catch (IllegalStateException e) {
            Timber.e(e);
        }
    }

    @Override
    public void start() {
        getPlayer().start();
    }

    @Override
    public void seekTo(int ms) {
        getPlayer().seekTo(ms);
    }

    /**
     * Returns false instead of throwing: any exception from setDataSource, such as an unreadable
     * Uri or a call in the wrong player state, is handed to errorListener.
     */
    @Override
    public boolean setDataSourceUri(Uri uri) {
        try {
            getPlayer().setDataSource(application, uri);
            return true;
        } catch (Exception e) {
            errorListener.invoke(this, e);
            return false;
        }
    }

    @Override
    public boolean setDataSourcePath(String path) {
        try {
            getPlayer().setDataSource(path);
            return true;
        } catch (Exception e) {
            errorListener.invoke(this, e);
            return false;
        }

    }

    @Override
    public boolean isPlaying() {
        return getPlayer().isPlaying();
    }

    @Override
    public void pause() {
        getPlayer().pause();
    }

    @Override
    public void setCompletionListener(Function1<? super MediaSource, Unit> function) {
        completionListener = function;
    }

    @Override
    public void setPreparedListener(Function1<? super MediaSource, Unit> function) {
        preparedListener = function;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        completionListener.invoke(this);
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        // Returning false tells MediaPlayer the error was not handled, so it then calls
        // onCompletion, which reaches completionListener.
        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        preparedListener.invoke(this);
    }

    @Override
    public void stop() {
        getPlayer().stop();
    }

    @Override
    public void prepareAsync() {
        // Returns at once; onPrepared fires later and calls preparedListener, after which start
        // can be called.
        getPlayer().prepareAsync();
    }
}
