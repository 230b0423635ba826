package unnamed;

// The bots' name for GameConfig2 (AutoBoardThread): InfoPanel.text is GameConfig2.text, the last server
// notice that MessageHandler stores.
final class InfoPanel extends GameConfig2 {
}
