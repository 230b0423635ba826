/*
 * Reads a number from the shared text field and stores it in slban for the active sell type:
 * ScoreState when the type is 0, ShopBotThread when it is 1. A message then shows the stored
 * amount and item name. Zero or negative input shows a message and stores nothing, and any other
 * type value stores nothing and shows nothing.
 */
package unnamed;

final class ServerConfigCheck implements Action {

    @Override
    public final void perform() {

        try {

            String serverSizeStr = GameState.accel.textField.getText();

            // Non-numeric text throws NumberFormatException, which the catch below turns into a
            // message.
            int serverSize = Integer.parseInt(serverSizeStr);

            // Rejects zero and negative amounts before either field is touched.
            if (serverSize <= 0) {

                GameContext.showMessage(StringDecoder.decryptString(""),
                        !(0 == 1));

                return;

            }

            if (SellTypeAction.typeSell == 0) {

                ScoreState.slban = serverSize;

                GameContext.showMessage(new StringBuilder().append(StringDecoder.decryptString("")).
                    append(ScoreState.slban).
                    append(StringDecoder.decryptString("")).
                    append(ScoreState.itemName).
                    toString(),
                        !(false));

            } else if (SellTypeAction.typeSell == 1) {

                ShopBotThread.slban = serverSize;

                GameContext.showMessage(new StringBuilder().append(StringDecoder.decryptString("")).
                    append(ShopBotThread.slban).
                    append(StringDecoder.decryptString("")).
                    append(ShopBotThread.itemName).
                    toString(),
                        !(false));
            }

        } catch (Exception e) {

            GameContext.showMessage(StringDecoder.decryptString(""),
                    !(false));
        }
    }
}
