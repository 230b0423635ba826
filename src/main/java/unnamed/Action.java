package unnamed;

// A parameterless callback.
interface Action {
    default void perform() { execute(); }
    default void execute() { perform(); }
}
