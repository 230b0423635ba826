/*
 * Keeps sprite images for drawing. load restores sprite groups and a second small record from RMS,
 * in the layouts the save methods write, and sends one byte from each through PacketWriter. Draw
 * calls look an id up in a Hashtable. An unknown id gets a pending entry and a request, and an
 * animated 18-pixel placeholder is drawn until an image arrives. Images taller than 25 pixels
 * animate as three stacked frames. All state is static except the once-only load flag on the
 * lazily made singleton.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

public final class SpriteCache {
   private static SpriteCache instance;
   public static ImageStrip sheet;
   /**
    * Decoded sprite variations, appended in read or save order by registerSprites; nothing here
    * removes entries.
    */
   public static Vector sprites = new Vector();
   /**
    * Maps the decimal string of a sprite id, such as "42" for id 42, to its CachedImage.
    */
   public static Hashtable cache = new Hashtable();
   private boolean loaded = false;
   /**
    * Shared placeholder animation frame, a row index into placeholder counted in 18-pixel steps.
    */
   private static byte frame;
   private static Image placeholder;

   public static SpriteCache getInstance() {
      return instance == null?(instance = new SpriteCache()):instance;
   }

   public final void load() {
      if(!this.loaded) {
         try {
            // A store that does not exist makes deleteRecordStore throw; the catch swallows it so
            // loading goes on.
            RecordStore.deleteRecordStore(StringDecoder.decryptString(""));
         } catch (Exception ignored) {
            ;
         }

         byte[] bank1Packet1 = RecordStoreHelper2.readRecord(StringDecoder.decryptString(""));
         // Stays 0 when the record is absent or any read fails, since it is only assigned after
         // the whole group loop.
         int bankTail = 0;
         if(bank1Packet1 == null) {
            bankTail = 0;
         } else {
            ByteArrayInputStream bank1Packet1Stream = new ByteArrayInputStream(bank1Packet1);
            DataInputStream input = new DataInputStream(bank1Packet1Stream);

            try {
               // leading header block is skipped
               input.read(new byte[input.readShort()]);
               // Counts are single signed bytes, so a saved count above 127 reads back negative;
               // 200 groups read as -56 and the loop does not run.
               byte groupCount = input.readByte();

               for(int i = 0; i < groupCount; ++i) {
                  byte[] key = new byte[input.readShort()];
                  input.read(key);
                  byte[][] variations = new byte[input.readByte()][];

                  for(int j = 0; j < variations.length; ++j) {
                     variations[j] = new byte[input.readShort()];
                     input.read(variations[j]);
                  }

                  // Sprites of earlier groups stay registered even if a later group's read throws.
                  registerSprites(key, variations);
               }

               bankTail = input.readByte();
               input.close();
            } catch (IOException e) {
               e.printStackTrace();
            }
         }

         // Sent even when the record was missing, with tail 0.
         PacketWriter.getInstance().sendTwoBytes((byte)2, bankTail);
         byte[] bank1Packet2 = RecordStoreHelper2.readRecord(StringDecoder.decryptString(""));
         int packetHead = 0;
         if(bank1Packet2 == null) {
            packetHead = 0;
         } else {
            ByteArrayInputStream bank1Packet2Stream = new ByteArrayInputStream(bank1Packet2);
            DataInputStream input = new DataInputStream(bank1Packet2Stream);

            try {
               // Mirrors saveRecord: one head byte, then a short length and that many bytes, which
               // are read and discarded.
               packetHead = input.readByte();
               input.read(new byte[input.readShort()]);
               input.close();
            } catch (IOException e) {
               e.printStackTrace();
            }
         }

         PacketWriter.getInstance().sendTwoBytes((byte)3, packetHead);
         this.loaded = true;
      }
   }

   /**
    * Passes each variation with its group's key to ImageBank.fromBytes and appends the results to
    * sprites in order.
    */
   private static void registerSprites(byte[] key, byte[][] variations) {
      for(int i = 0; i < variations.length; ++i) {
         sprites.addElement(ImageBank.fromBytes(variations[i], key));
      }

   }

   /**
    * keys and variations are parallel, group i pairing keys[i] with variations[i], so variations
    * needs at least keys.length rows. Groups are registered in memory as they are written, so they
    * are usable even if the record write then fails.
    */
   public static void saveSpriteBanks(byte tail, byte[] header, byte[][] keys, byte[][][] variations) {
      ByteArrayOutputStream buffer = new ByteArrayOutputStream();
      DataOutputStream output = new DataOutputStream(buffer);

      try {
         output.writeShort(header.length);
         output.write(header);
         output.writeByte(keys.length);

         for(int i = 0; i < keys.length; ++i) {
            output.writeShort(keys[i].length);
            output.write(keys[i]);
            output.writeByte(variations[i].length);

            for(int j = 0; j < variations[i].length; ++j) {
               output.writeShort(variations[i][j].length);
               output.write(variations[i][j]);
            }

            registerSprites(keys[i], variations[i]);
         }

         output.writeByte(tail);
         RecordStoreHelper2.writeRecord(StringDecoder.decryptString(""), buffer.toByteArray());
         output.close();
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   public static void loadSheet(byte[] imageBytes) {
      sheet = new ImageStrip(Image.createImage(imageBytes, 0, imageBytes.length), 20, 20);
   }

   /**
    * Writes the head byte and a length-prefixed block that load reads back, keeping only the head
    * byte.
    */
   public static void saveRecord(byte head, byte[] data) {
      ByteArrayOutputStream buffer = new ByteArrayOutputStream();
      DataOutputStream output = new DataOutputStream(buffer);

      try {
         output.writeByte(head);
         output.writeShort(data.length);
         output.write(data);
         RecordStoreHelper2.writeRecord(StringDecoder.decryptString(""), buffer.toByteArray());
         output.close();
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   /**
    * Steps the shared frame on every fifth tick, wrapping at the number of 18-pixel rows; a
    * 144-pixel-tall placeholder gives frames 0 to 7.
    */
   private static void advanceFrame() {
      if(GameState.tick % 5 == 0) {
         frame = (byte)((frame + 1) % (placeholder.getHeight() / 18));
      }

   }

   /**
    * Draws centred, anchor 3 being HCENTER plus VCENTER: the placeholder while the entry's loaded
    * flag is set, as on a fresh request, otherwise the image, animated when tall.
    */
   public static void drawSprite(Graphics g, short id, int x, int y) {
      CachedImage entry;
      if((entry = getEntry(id)) != null) {
         if(entry.loaded) {
            g.drawRegion(placeholder, 0, frame * 18, 18, 18, 0, x, y, 3);
            advanceFrame();
         } else {
            int width = entry.getImage.getWidth();
            int height = entry.getImage.getHeight();
            byte frameCount = 1;
            // tall images hold three stacked animation frames
            if(height > 25) {
               // Integer division: a 20x60 image gives 20-pixel frames, and a 26-pixel one gives
               // 8-pixel frames with the last two rows never shown.
               height /= 3;
               frameCount = 3;
            }

            if(GameState.tick % 5 == 0) {
               // flags doubles as this entry's frame index, cycling 0, 1, 2 every fifth tick; with
               // one frame it stays 0.
               entry.flags = (byte)((entry.flags + 1) % frameCount);
            }

            g.drawRegion(entry.getImage, 0, entry.flags * height, width, height, 0, x, y, 3);
         }
      }

   }

   /**
    * Same as the four-argument drawSprite, but the real image uses the caller's anchor.
    */
   public static void drawSprite(Graphics g, short id, int x, int y, int anchor) {
      CachedImage entry;
      if((entry = getEntry(id)) != null) {
         if(entry.loaded) {
            g.drawRegion(placeholder, 0, frame * 18, 18, 18, 0, x, y, 3);
            advanceFrame();
         } else {
            int width = entry.getImage.getWidth();
            int height = entry.getImage.getHeight();
            byte frameCount = 1;
            // tall images hold three stacked animation frames
            if(height > 25) {
               height /= 3;
               frameCount = 3;
            }

            if(GameState.tick % 5 == 0) {
               entry.flags = (byte)((entry.flags + 1) % frameCount);
            }

            g.drawRegion(entry.getImage, 0, entry.flags * height, width, height, 0, x, y, anchor);
         }
      }

   }

   public static void drawImage(Graphics g, short id, int x, int y) {
      CachedImage entry;
      if((entry = getEntry((short)800)) != null) {
         if(entry.loaded) {
            g.drawRegion(placeholder, 0, frame * 18, 18, 18, 0, 98, 95, 3);
            advanceFrame();
         } else {
            g.drawImage(entry.getImage, 98, 95, 3);
         }
      }

   }

   /**
    * Draws the whole image at the caller's anchor, or the 18-pixel placeholder frame centred while
    * the entry is pending.
    */
   public static void drawImage(Graphics g, short id, int x, int y, int anchor) {
      CachedImage entry;
      if((entry = getEntry(id)) != null) {
         if(entry.loaded) {
            g.drawRegion(placeholder, 0, frame * 18, 18, 18, 0, x, y, 3);
            advanceFrame();
         } else {
            g.drawImage(entry.getImage, x, y, anchor);
         }
      }

   }

   // Requests a missing sprite from the server, retrying after 30 seconds while it has no image.
   public static CachedImage getEntry(short id) {
      CachedImage entry;
      // Both branches build the key from the decimal id, so lookups and inserts agree.
      if((entry = (CachedImage)cache.get((new StringBuffer(String.valueOf(id))).toString())) == null) {
         entry = new CachedImage();
         entry.loaded = true;
         cache.put((new StringBuffer()).append(id).toString(), entry);
         PacketWriter.getInstance().sendSpriteRequest(id);
         // Times are whole seconds since the epoch, held in an int.
         entry.timestamp = (int)(System.currentTimeMillis() / 1000L);
      } else {
         if(entry.getImage == null && System.currentTimeMillis() / 1000L - (long)entry.timestamp > 30L) {
            PacketWriter.getInstance().sendSpriteRequest(id);
            entry.timestamp = (int)(System.currentTimeMillis() / 1000L);
         }

         // Every repeat lookup stamps the current second into index, whether or not a request was
         // resent.
         entry.index = (int)(System.currentTimeMillis() / 1000L);
      }

      return entry;
   }

   static {
      // Runs once when the class loads; a failed resource load only prints the trace, leaving
      // placeholder null for the fallback below.
      try {
         if(placeholder == null) {
            placeholder = Image.createImage(StringDecoder.decryptString(""));
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
      // Its resource name is hidden: a blank frame of the size drawn.
      if (placeholder == null) {
         placeholder = ImageBank.blank(18, 18);
      }

   }
}
