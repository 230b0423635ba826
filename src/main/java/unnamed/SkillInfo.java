/*
 * Holds one skill's id, code, cooldown, range and ready flag, and searches the shared
 * CharacterSprite.pageItems list by id or by code, returning the first match or null.
 */
package unnamed;

public final class SkillInfo {
   public short skillId;
   public short skillCode;
   public int cooldown = 0;
   private int range;
   public boolean ready = false;

   public SkillInfo() {
   }

   public SkillInfo(int id) {
      // The byte cast keeps only the low 8 bits, sign-extended, so 200 becomes -56.
      this.skillId = (short)((byte)id);
   }

   public static SkillInfo findById(short id) {
      for(int i = 0; i < CharacterSprite.pageItems.size(); ++i) {
         SkillInfo info = (SkillInfo)CharacterSprite.pageItems.elementAt(i);
         if (info.skillId == id) {
            return info;
         }
      }

      return null;
   }

   public static SkillInfo findByCode(short code) {
      for(int i = 0; i < CharacterSprite.pageItems.size(); ++i) {
         SkillInfo info = (SkillInfo)CharacterSprite.pageItems.elementAt(i);
         if (info.skillCode == code) {
            return info;
         }
      }

      return null;
   }

   /**
    * Copies id, cooldown, range and code but not ready, and returns target.
    */
   public static SkillInfo copyInto(SkillInfo source, SkillInfo target) {
      target.skillId = source.skillId;
      target.cooldown = source.cooldown;
      target.range = source.range;
      target.skillCode = source.skillCode;
      return target;
   }

   public static void init() {
   }

   /**
    * Adds offset to every character, e.g. "ab" with 1 gives "bc"; the char cast wraps results to
    * 16 bits.
    */
   public static String shiftChars(String text, int offset) {
      StringBuffer buffer = new StringBuffer();

      for(int i = 0; i < text.length(); ++i) {
         buffer.append((char)(text.charAt(i) + offset));
      }

      return buffer.toString();
   }

   
}
