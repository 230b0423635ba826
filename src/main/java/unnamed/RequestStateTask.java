/*
 * Handles a menu action by checking the shared static state of MenuCanvas2 (its item list, the
 * current frame and up to three selected labels) and then either sending a request or showing a
 * notice. Depending on canvas.mode, it sends a four-value request through the PacketWriter
 * singleton, builds and sends a longer packet with two id/flag pairs, or builds a 15-entry menu
 * whose items each carry a PauseSendJob. Each time a precondition is missing, it calls
 * GameState.notify with a follow-up action that receives this task, and returns.
 */
package unnamed;

import java.util.Vector;

/**
 * Holds only the canvas it was built for; all other inputs are read from static MenuCanvas2 fields
 * at the moment execute runs.
 */
final class RequestStateTask implements Action {
    final MenuCanvas2 canvas;

    RequestStateTask(MenuCanvas2 menuCanvas2)    {
        canvas = menuCanvas2;
    }

    /**
     * Checks run in a fixed order: a non-empty item list, then a frame, then a mode-specific path,
     * so a later branch can dereference frame without a null check.
     */
    public final void execute()    {
        canvas.accel = -1;
        // An empty list stops the work before frame or labels are read, and hands control to a
        // MenuBackTask.
        if(MenuCanvas2.items.size() <= 0)        {
            GameState.notify(StringDecoder.decryptString(""), new MenuBackTask(this));
            return;
        }
        if(MenuCanvas2.frame != null)        {
            // Modes 0, 2, 3 and 4 (the XOR constants evaluate to these) send a request directly,
            // and any other mode goes on to build the menu below.
            if(canvas.mode != 0 && canvas.mode != (0xb8 ^ 0xba) && canvas.mode != (0x81 ^ 0x82) && canvas.mode != (0xa2 ^ 0xa6))
            {
                if(MenuCanvas2.boardLabel == null)
                {
                    GameState.notify(StringDecoder.decryptString(""), new RefreshAction3(this));
                    return;
                }
                Vector vector = new Vector();
                Vector vector1 = new Vector();
                // The two vectors stay index-aligned, with ids in one and ready flags as "1" or
                // "0" in the other; board is entry 0, info is entry 1 and counter is entry 2.
                vector.addElement((new StringBuffer(String.valueOf(MenuCanvas2.boardLabel.skillId))).toString());
                vector1.addElement((new StringBuffer(String.valueOf(MenuCanvas2.boardLabel.ready ? 0x12 ^ 0x13 : 0x4d ^ 0x4d))).toString());
                // Copies the board label's flag and id into static fields as well, so code run
                // later can read the selection after this task returns.
                MenuCanvas2.skipF = MenuCanvas2.boardLabel.ready;
                MenuCanvas2.level = MenuCanvas2.boardLabel.skillId;
                if(MenuCanvas2.infoLabel != null)
                {
                    vector.addElement((new StringBuffer(String.valueOf(MenuCanvas2.infoLabel.skillId))).toString());
                    vector1.addElement((new StringBuffer(String.valueOf(MenuCanvas2.infoLabel.ready ? 0xa0 ^ 0xa1 : 0x4a ^ 0x4a))).toString());
                    MenuCanvas2.skipH = MenuCanvas2.infoLabel.ready;
                    MenuCanvas2.spareH = MenuCanvas2.infoLabel.skillId;
                } else
                {
                    // A missing info label still adds an entry to both vectors, which keeps the
                    // counter label at index 2, and marks the slot with id -1 and a false flag.
                    vector.addElement(StringDecoder.decryptString(""));
                    vector1.addElement(StringDecoder.decryptString(""));
                    MenuCanvas2.skipH = (0x3a ^ 0x3a) != 0;
                    MenuCanvas2.spareH = -1;
                }
                if(MenuCanvas2.counterLabel != null)
                {
                    vector.addElement((new StringBuffer(String.valueOf(MenuCanvas2.counterLabel.skillId))).toString());
                    vector1.addElement((new StringBuffer(String.valueOf(MenuCanvas2.counterLabel.ready ? 0x27 ^ 0x26 : 0xc7 ^ 0xc7))).toString());
                    MenuCanvas2.skipG = MenuCanvas2.counterLabel.ready;
                    MenuCanvas2.spareG = MenuCanvas2.counterLabel.skillId;
                } else
                {
                    vector.addElement(StringDecoder.decryptString(""));
                    vector1.addElement(StringDecoder.decryptString(""));
                    MenuCanvas2.skipG = (0x2f ^ 0x2f) != 0;
                    MenuCanvas2.spareG = -1;
                }
                MenuCanvas2.frameHeight = MenuCanvas2.frame.bonus;
                Vector vector2 = new Vector();
                // Runs i from 1 to 15, giving 15 entries, each labelled with a decoded prefix plus
                // i; each PauseSendJob shares the same two vectors.
                for(int i = 0xa7 ^ 0xa6; i <= (0x49 ^ 0x46); i++)
                    vector2.addElement(new MenuItem((new StringBuffer(StringDecoder.decryptString(""))).append(i).toString(), new PauseSendJob(this, vector, i, vector1)));

                GameState.menu.setItems(vector2, 0x8e ^ 0x8d);
                // Clears the active task after the menu replaces the current items.
                GameState.activeTask = null;
                return;
            }
            if(MenuCanvas2.boardLabel != null)
            {
                if(canvas.mode == 0)
                {
                    // Mode 0 sends type value 1 and refreshes the canvas layout, while modes 2 and
                    // 3 instead show a message after sending.
                    PacketWriter.getInstance().sendFourValues(MenuCanvas2.frame.bonus, 0x9a ^ 0x9b, MenuCanvas2.boardLabel.skillId, MenuCanvas2.boardLabel.ready ? 0x3a ^ 0x3b : 0x1b ^ 0x1b);
                    canvas.midLayer = canvas.queue2;
                    canvas.layoutItems();
                } else
                if(canvas.mode == (0x7a ^ 0x78))
                {
                    PacketWriter.getInstance().sendFourValues(MenuCanvas2.frame.bonus, 0x12 ^ 0x10, MenuCanvas2.boardLabel.skillId, MenuCanvas2.boardLabel.ready ? 0x6c ^ 0x6d : 0x9a ^ 0x9a);
                    canvas.midLayer = canvas.queue2;
                    GameState.showMessage(StringDecoder.decryptString(""));
                } else
                if(canvas.mode == (0x83 ^ 0x87))
                {
                    // Mode 4 needs a second label; without one it only notifies and sends nothing.
                    if(MenuCanvas2.infoLabel != null)
                    {
                        PacketWriter packetwriter = PacketWriter.getInstance();
                        short requestCode = MenuCanvas2.frame.bonus;
                        short primaryId = MenuCanvas2.boardLabel.skillId;
                        int primaryFlag = MenuCanvas2.boardLabel.ready ? 0x76 ^ 0x77 : 0x22 ^ 0x22;
                        short secondaryId = MenuCanvas2.infoLabel.skillId;
                        int secondaryFlag = MenuCanvas2.infoLabel.ready ? 0x34 ^ 0x35 : 0xb ^ 0xb;
                        short secondaryIdValue = secondaryId;
                        int primaryFlagValue = primaryFlag;
                        short primaryIdValue = primaryId;
                        // The copies above just feed the writes below; packet type 5 is written
                        // first.
                        int packetType = 0xc2 ^ 0xc7;
                        short requestCodeValue = requestCode;
                        PacketWriter targetWriter = packetwriter;
                        // request code, then id and flag of the primary and the secondary entry
                        ByteStreamBuffer packetbuffer = new ByteStreamBuffer((byte) (0xa8 ^ 0xffffff14));
                        try
                        {
                            packetbuffer.getDataOut().writeByte(0x8e ^ 0x8b);
                            packetbuffer.getDataOut().writeShort(requestCodeValue);
                            packetbuffer.getDataOut().writeShort(primaryIdValue);
                            packetbuffer.getDataOut().writeByte(primaryFlagValue);
                            packetbuffer.getDataOut().writeShort(secondaryIdValue);
                            packetbuffer.getDataOut().writeByte(secondaryFlag);
                        }
                        catch(Exception exception)
                        {
                            // A write failure is only printed, and the packet is still sent on the
                            // next line with whatever bytes were written.
                            exception.printStackTrace();
                        }
                        targetWriter.connection.sendPacket(packetbuffer);
                        canvas.midLayer = canvas.queue2;
                        GameState.showMessage(StringDecoder.decryptString(""));
                    } else
                    {
                        GameState.notify(StringDecoder.decryptString(""), new ScreenUpdater2(this));
                    }
                } else
                {
                    // Reached only for mode 3, given the mode filter above, so this sends type
                    // value 3.
                    PacketWriter.getInstance().sendFourValues(MenuCanvas2.frame.bonus, 0x63 ^ 0x60, MenuCanvas2.boardLabel.skillId, MenuCanvas2.boardLabel.ready ? 0x79 ^ 0x78 : 0x4b ^ 0x4b);
                    canvas.midLayer = canvas.queue2;
                    GameState.showMessage(StringDecoder.decryptString(""));
                }
            } else
            {
                // Mode 4 shows a different notice from modes 0, 2 and 3 when no board label is
                // selected.
                GameState.notify(canvas.mode == (0xc7 ^ 0xc3) ? StringDecoder.decryptString("") : StringDecoder.decryptString(""), new ResetResponder(this));
            }
            return;
        }
        // Reached only when items exist but no frame is set.
        GameState.notify(StringDecoder.decryptString(""), new CommandBinding(this));
    }
}
