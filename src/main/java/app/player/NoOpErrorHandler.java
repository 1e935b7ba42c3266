package app.player;

import r.Unit;
import r.n.b.Function2;
import r.n.c.Intrinsics;
import r.n.c.Lambda;

/**
 * Default errorListener. It rejects a null source or error, and otherwise discards the error.
 */
public final class NoOpErrorHandler extends Lambda implements Function2<MediaSource, Throwable, Unit> {
    public static final NoOpErrorHandler noOpError = new NoOpErrorHandler();

    public NoOpErrorHandler() {
        super(2);
    }

    @Override
    public Unit invoke(MediaSource $receiver, Throwable e) {
        if ($receiver == null) {
            Intrinsics.throwParameterIsNullException("$receiver");
            throw null;
        }

        if (e == null) {
            Intrinsics.throwParameterIsNullException("it");
            throw null;
        }

        return Unit.INSTANCE;
    }
}
