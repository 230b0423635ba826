package unnamed;

import java.util.Objects;
import java.util.Vector;

public class ConditionalBatch
implements Action {
    final MenuCanvas2 collector;

    ConditionalBatch(MenuCanvas2 collector) {
        this.collector = collector;
    }

    @Override
    public final void execute() {
        // The variable is reassigned inside each matching branch rather than reused, so no list
        // ever carries entries from an earlier branch.
        Vector vector;
        // The checks are independent ifs, not else-ifs, so every branch is tested. If more than
        // one title comparison matched, each match would call setItems again and the last matching
        // block's list would win. Objects.equals also tolerates a null title without throwing.
        if (Objects.equals(MenuCanvas2.getInstance().title, StringDecoder.decryptString(""))) {
            vector = new Vector();
            vector.addElement(new MenuItem(StringDecoder.decryptString(""), new RequestStateTask(this.collector)));
            GameState.menu.setItems(vector, 3);
        }
        // The middle entry is the only one that differs between the three-entry branches:
        // ReportBuilder here, MainMenu next, and ListPopulateAction in the last two.
        if (Objects.equals(MenuCanvas2.getInstance().title, StringDecoder.decryptString(""))) {
            vector = new Vector();
            vector.addElement(new MenuItem(StringDecoder.decryptString(""), new RequestStateTask(this.collector)));
            vector.addElement(new MenuItem(StringDecoder.decryptString(""), new ReportBuilder(this.collector)));
            vector.addElement(new MenuItem(StringDecoder.decryptString(""), new StartupTask5()));
            GameState.menu.setItems(vector, 3);
        }
        if (Objects.equals(MenuCanvas2.getInstance().title, StringDecoder.decryptString(""))) {
            vector = new Vector();
            vector.addElement(new MenuItem(StringDecoder.decryptString(""), new RequestStateTask(this.collector)));
            vector.addElement(new MenuItem(StringDecoder.decryptString(""), new MainMenu(this.collector)));
            vector.addElement(new MenuItem(StringDecoder.decryptString(""), new StartupTask5()));
            GameState.menu.setItems(vector, 3);
        }
        // This branch and the next one build identical lists, differing only in the title they
        // compare against.
        if (Objects.equals(MenuCanvas2.getInstance().title, StringDecoder.decryptString(""))) {
            vector = new Vector();
            vector.addElement(new MenuItem(StringDecoder.decryptString(""), new RequestStateTask(this.collector)));
            vector.addElement(new MenuItem(StringDecoder.decryptString(""), new ListPopulateAction(this.collector)));
            vector.addElement(new MenuItem(StringDecoder.decryptString(""), new StartupTask5()));
            GameState.menu.setItems(vector, 3);
        }
        if (Objects.equals(MenuCanvas2.getInstance().title, StringDecoder.decryptString(""))) {
            vector = new Vector();
            vector.addElement(new MenuItem(StringDecoder.decryptString(""), new RequestStateTask(this.collector)));
            vector.addElement(new MenuItem(StringDecoder.decryptString(""), new ListPopulateAction(this.collector)));
            vector.addElement(new MenuItem(StringDecoder.decryptString(""), new StartupTask5()));
            GameState.menu.setItems(vector, 3);
        }
    }
}
