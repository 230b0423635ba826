/*
 * Holds mutable static settings for the character's gender index, level and buy-material choice,
 * and turns them into a byte id and display texts.
 */
package unnamed;

public final class CharacterConfig {
    public static int GENDER_INDEX = 0;
    public static int LEVEL = 20;
    public static boolean BUY_MATERIAL = true;

    public static byte getGenderId() {
        switch (LEVEL) {
            // Each handled level gives a pair of ids, the higher one for GENDER_INDEX 0; for
            // example, LEVEL 35 gives 7 for index 0 and 6 for any other index, and any unlisted
            // level gives 0.
            case 20: return GENDER_INDEX == 0 ? (byte) 1 : (byte) 0;
            case 35: return GENDER_INDEX == 0 ? (byte) 7 : (byte) 6;
            case 50: return GENDER_INDEX == 0 ? (byte) 13 : (byte) 12;
            default: return (byte) 0;
        }
    }

    public static String getBuyText() {
        return BUY_MATERIAL
                ? StringDecoder.decryptString("")
                : StringDecoder.decryptString("");
    }
    public static String getGenderText() {
        return GENDER_INDEX == 0
                ? StringDecoder.decryptString("")
                : StringDecoder.decryptString("");
    }
}
