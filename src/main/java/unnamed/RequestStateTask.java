package unnamed;

import java.util.Vector;

final class RequestStateTask implements Action {
    final MenuCanvas2 canvas;

    RequestStateTask(MenuCanvas2 menuCanvas2)    {
        canvas = menuCanvas2;
    }

    public final void execute()    {
        canvas.selectedIndex = -1;
        if(MenuCanvas2.items.size() <= 0)        {
            GameState.notify(StringDecoder.decryptString(""), new MenuBackTask(this));
            return;
        }
        if(MenuCanvas2.request != null)        {
            if(canvas.mode != 0 && canvas.mode != (0xb8 ^ 0xba) && canvas.mode != (0x81 ^ 0x82) && canvas.mode != (0xa2 ^ 0xa6))
            {
                if(MenuCanvas2.primary == null)
                {
                    GameState.notify(StringDecoder.decryptString(""), new RefreshAction3(this));
                    return;
                }
                Vector vector = new Vector();
                Vector vector1 = new Vector();
                vector.addElement((new StringBuffer(String.valueOf(MenuCanvas2.primary.id))).toString());
                vector1.addElement((new StringBuffer(String.valueOf(MenuCanvas2.primary.enabled ? 0x12 ^ 0x13 : 0x4d ^ 0x4d))).toString());
                MenuCanvas2.savedPrimaryFlag = MenuCanvas2.primary.enabled;
                MenuCanvas2.savedPrimaryId = MenuCanvas2.primary.id;
                if(MenuCanvas2.secondary != null)
                {
                    vector.addElement((new StringBuffer(String.valueOf(MenuCanvas2.secondary.id))).toString());
                    vector1.addElement((new StringBuffer(String.valueOf(MenuCanvas2.secondary.enabled ? 0xa0 ^ 0xa1 : 0x4a ^ 0x4a))).toString());
                    MenuCanvas2.savedSecondaryFlag = MenuCanvas2.secondary.enabled;
                    MenuCanvas2.savedSecondaryId = MenuCanvas2.secondary.id;
                } else
                {
                    vector.addElement(StringDecoder.decryptString(""));
                    vector1.addElement(StringDecoder.decryptString(""));
                    MenuCanvas2.savedSecondaryFlag = (0x3a ^ 0x3a) != 0;
                    MenuCanvas2.savedSecondaryId = -1;
                }
                if(MenuCanvas2.tertiary != null)
                {
                    vector.addElement((new StringBuffer(String.valueOf(MenuCanvas2.tertiary.id))).toString());
                    vector1.addElement((new StringBuffer(String.valueOf(MenuCanvas2.tertiary.enabled ? 0x27 ^ 0x26 : 0xc7 ^ 0xc7))).toString());
                    MenuCanvas2.savedTertiaryFlag = MenuCanvas2.tertiary.enabled;
                    MenuCanvas2.savedTertiaryId = MenuCanvas2.tertiary.id;
                } else
                {
                    vector.addElement(StringDecoder.decryptString(""));
                    vector1.addElement(StringDecoder.decryptString(""));
                    MenuCanvas2.savedTertiaryFlag = (0x2f ^ 0x2f) != 0;
                    MenuCanvas2.savedTertiaryId = -1;
                }
                MenuCanvas2.savedRequestId = MenuCanvas2.request.code;
                Vector vector2 = new Vector();
                for(int i = 0xa7 ^ 0xa6; i <= (0x49 ^ 0x46); i++)
                    vector2.addElement(new MenuItem((new StringBuffer(StringDecoder.decryptString(""))).append(i).toString(), new PauseSendJob(this, vector, i, vector1)));

                GameState.menu.setItems(vector2, 0x8e ^ 0x8d);
                GameState.activeTask = null;
                return;
            }
            if(MenuCanvas2.primary != null)
            {
                if(canvas.mode == 0)
                {
                    PacketWriter.getInstance().sendRequest(MenuCanvas2.request.code, 0x9a ^ 0x9b, MenuCanvas2.primary.id, MenuCanvas2.primary.enabled ? 0x3a ^ 0x3b : 0x1b ^ 0x1b);
                    canvas.current = canvas.queued;
                    canvas.advance();
                } else
                if(canvas.mode == (0x7a ^ 0x78))
                {
                    PacketWriter.getInstance().sendRequest(MenuCanvas2.request.code, 0x12 ^ 0x10, MenuCanvas2.primary.id, MenuCanvas2.primary.enabled ? 0x6c ^ 0x6d : 0x9a ^ 0x9a);
                    canvas.current = canvas.queued;
                    GameState.showMessage(StringDecoder.decryptString(""));
                } else
                if(canvas.mode == (0x83 ^ 0x87))
                {
                    if(MenuCanvas2.secondary != null)
                    {
                        PacketWriter packetwriter = PacketWriter.getInstance();
                        short requestCode = MenuCanvas2.request.code;
                        short primaryId = MenuCanvas2.primary.id;
                        int primaryFlag = MenuCanvas2.primary.enabled ? 0x76 ^ 0x77 : 0x22 ^ 0x22;
                        short secondaryId = MenuCanvas2.secondary.id;
                        int secondaryFlag = MenuCanvas2.secondary.enabled ? 0x34 ^ 0x35 : 0xb ^ 0xb;
                        short secondaryIdValue = secondaryId;
                        int primaryFlagValue = primaryFlag;
                        short primaryIdValue = primaryId;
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
                            exception.printStackTrace();
                        }
                        targetWriter.connection.sendPacket(packetbuffer);
                        canvas.current = canvas.queued;
                        GameState.showMessage(StringDecoder.decryptString(""));
                    } else
                    {
                        GameState.notify(StringDecoder.decryptString(""), new ScreenUpdater2(this));
                    }
                } else
                {
                    PacketWriter.getInstance().sendRequest(MenuCanvas2.request.code, 0x63 ^ 0x60, MenuCanvas2.primary.id, MenuCanvas2.primary.enabled ? 0x79 ^ 0x78 : 0x4b ^ 0x4b);
                    canvas.current = canvas.queued;
                    GameState.showMessage(StringDecoder.decryptString(""));
                }
            } else
            {
                GameState.notify(canvas.mode == (0xc7 ^ 0xc3) ? StringDecoder.decryptString("") : StringDecoder.decryptString(""), new ResetResponder(this));
            }
            return;
        }
        GameState.notify(StringDecoder.decryptString(""), new CommandBinding(this));
    }
}
