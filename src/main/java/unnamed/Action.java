package unnamed;

// A parameterless callback.
interface Action {
    void perform();
}
