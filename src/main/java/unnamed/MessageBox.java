package unnamed;

// The bots' name for GameConfig2 (AutoUpgrade): MessageBox.text is GameConfig2.text, the last server
// notice that MessageHandler stores.
final class MessageBox extends GameConfig2 {
}
