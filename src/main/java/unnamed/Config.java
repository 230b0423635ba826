package unnamed;

// The bots' name for their data holder GameConfig2 (the server text they wait on, the running flag; statics inherited).
final class Config extends GameConfig2 {
    private Config() {
    }
}
