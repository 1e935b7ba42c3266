/*
 * Supplies the default one-argument listener for both AudioPlayer's completion and prepared slots.
 * The shared instances noOpCompletion and noOpPrepared are built with kinds 0 and 1, and both
 * behave the same way: they reject a null source and otherwise return Unit.
 */
package app.player;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpReceiver extends Lambda<Unit> implements Function1<MediaSource, Unit> {
    public static final NoOpReceiver noOpCompletion = new NoOpReceiver(0);
    public static final NoOpReceiver noOpPrepared = new NoOpReceiver(1);

    // Selects which listener this instance stands for: 0 completion, 1 prepared.
    public final int kind;

    public NoOpReceiver(int kind) {
        // Passes arity one to Kotlin's Lambda base.
        super(1);
        this.kind = kind;
    }

    @Override
    public final Unit invoke(MediaSource $receiver) {
        // Kind 1 takes this branch; kind 0 skips it and reaches the identical null check below.
        if (kind != 0) {
            if (kind != 1) {
                throw null;
            }
            if ($receiver == null) {
                Intrinsics.checkNotNullParameter(null, "$receiver");
                throw null;
            }
            return Unit.INSTANCE;
        }
        if ($receiver == null) {
            Intrinsics.checkNotNullParameter(null, "$receiver");
            throw null;
        }
        return Unit.INSTANCE;
    }
}
