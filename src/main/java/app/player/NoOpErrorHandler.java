/*
 * Supplies AudioPlayer's default error listener. It is a two-argument Kotlin function that checks
 * both the source and the throwable are non-null, ignores them and returns Unit, shared through
 * the single noOpError instance.
 */
package app.player;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpErrorHandler extends Lambda<Unit> implements Function2<MediaSource, Throwable, Unit> {
    public static final NoOpErrorHandler noOpError = new NoOpErrorHandler();

    public NoOpErrorHandler() {
        // Passes arity two to Kotlin's Lambda base.
        super(2);
    }

    @Override
    public Unit invoke(MediaSource $receiver, Throwable e) {
        if ($receiver == null) {
            Intrinsics.checkNotNullParameter(null, "$receiver");
            throw null;
        }

        if (e == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }

        return Unit.INSTANCE;
    }
}
