/*
 * Deferred action that closes the Constants object supplied at construction when executed.
 */
package unnamed;

final class CloseStreamTask implements Action {

    private Constants stream;

    CloseStreamTask(Constants dataoutputstream) {
        this.stream = dataoutputstream;
    }

    public final void execute() {
        this.stream.close();
    }
}
