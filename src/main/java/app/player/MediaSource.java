/*
 * Calls follow MediaPlayer's order: set a source (false if it can't be set), prepareAsync, await
 * the prepared listener, then start, pause, seekTo and stop. Listeners are Kotlin function types.
 */
package app.player;

import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The playback controls that AudioPlayer implements over its MediaPlayer.
 */
public interface MediaSource {
    void reset();

    void start();

    void seekTo(int ms);

    boolean setDataSourceUri(Uri uri);

    boolean setDataSourcePath(String path);

    boolean isPlaying();

    void pause();

    void setCompletionListener(Function1<? super MediaSource, Unit> function);

    void setPreparedListener(Function1<? super MediaSource, Unit> function);

    void stop();

    void prepareAsync();
}
