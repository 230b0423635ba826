package unnamed;

// The "no" of ValueCheckTask's question (the "yes" opens the address with MidletLink); the dialog closes first,
// and the code shows no more behaviour for it.
final class ValueFallback implements Action {
    ValueFallback(ValueCheckTask owner) {
    }

    public final void perform() {
    }
}
