package unnamed;

import game.GameMidlet;

final class MidletLink implements Action {
    @Override
    public final void perform() {
        GameMidlet.launchUrl(url);
    }

    MidletLink(ValueCheckTask owner, String s) {
        url = s;
    }

    private final String url;
}
