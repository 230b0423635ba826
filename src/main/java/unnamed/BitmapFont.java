package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class BitmapFont {

	public Image		image;		 
	public String		charMap;     
	public byte[]		data;        
	public int			height, height2; 
	public static BitmapFont		defaultFont;
	public static BitmapFont		boldFont;
	public static BitmapFont		italicFont;
	public static BitmapFont		largeFont;	
	public static BitmapFont		titleFont;
	public static BitmapFont		digitFont;
	public static BitmapFont		headerFont;
	public static BitmapFont		bodyFont;
	/**
	 * 传入位图包，字符串
	 * */
	// 从对应的图片和字符串来创建
	private BitmapFont( String AskVar ,
			byte[] FontVar , int lineHeightVar , String fileNameVar , int startIndex , int spaceWidth ) {
		height2 = spaceWidth;
		charMap = AskVar; 
		data = FontVar; 
		height = lineHeightVar;
		try {
			byte[] byteArray =
					ResourcePack.instance.getBytes(fileNameVar + startIndex + 
					StringDecoder.decryptString( "" ));
			byte[] byteArrayMask =
					ResourcePack.instance.getBytes(fileNameVar + StringDecoder.decryptString( "" ));//根据名字从包中启动位图
			image = ImageBank.fromBytes(byteArray, byteArrayMask);
		} catch ( Exception e1 ) {
			e1.printStackTrace();
		}
	}

	private BitmapFont( String charMapVar ,
			byte[] dataVar , int heightVar , String tileMapName , int spaceWidth) {
		height2 = spaceWidth;
		charMap = charMapVar;
		data = dataVar;
		height = heightVar;
		try {
			image = Image.createImage(tileMapName);
		} catch ( Exception exc ) {
			exc.printStackTrace();
		}
	}

	public final void drawString( Graphics gT , String strV , int xV , int yV ,
			int alignmentV ) {
		int iMax = strV.length();
		if ( alignmentV == 0 ) {
			xV = xV;
		} else if ( alignmentV == 1 ) {
			xV -= this.measureWidth(strV);
		} else {
			xV -= this.measureWidth(strV) >> 1;
		}
		int index = 0;
		char ch;
		for ( int i = 0; i < iMax; ++i ) {
			ch = strV.charAt(i);
			index = charMap.indexOf(ch);
			if ( index == -1 )
				index = 0;

			if ( index > -1 ) {
				gT.drawRegion(image, 0, index * height, (image.getWidth()), height,
						Sprite.TRANS_NONE, xV, yV, Graphics.TOP
								| Graphics.LEFT); // sprite 转换
			}
			xV += (data[index] + height2);
		}
	}

	public final int measureWidth( String strV ) {
		int aLength = strV.length();
		char letter = (char) 0;
		int index = 0, result = 0;
		for ( int i = 0 ; i < aLength ; ++i ) {
			letter = strV.charAt(i);
			index = charMap.indexOf(letter);
			if ( index == -1 )
				index = 0;
			result += (data[index] + height2);
		}
		return result;
	}

	// /////////////////////////////////////////////////////
	// ///////////////word warp stuff///////////////////////////
	// /////////////////////////////////////////////////////
	public final String[] wrapText( String rawText , int maxWidth ) {
		Vector<String> arr = new Vector<String>();
		int len = rawText.length();
		
		if ( len <= 1 ) {
			String[] ret = new String[] { rawText };
			return ret;
		}

		String line = StringDecoder.decryptString( "" );
		int newline = 0;
		int i = 0;

		rawText = rawText.replace((char) 0x9, (char) 0x20);
		while ( true ) {

			int currLen = measureWidth(line);
			if ( currLen > maxWidth ) {
				if ( i > 0 ) {
					--i;
				}
			} else {
				line += rawText.charAt(i);
				i++;
				char ch = rawText.charAt(i);
				if ( ch == 0xa ) {
				} else {
					if ( i < len - 1 )
						continue;
					i = len - 1;
				}

			}

			if ( i != len - 1 )// end of it.
			{
				if ( rawText.charAt(i + 1) != 0x20 )// not a space
				{
					int saved = i;
					while ( true ) {
						if ( rawText.charAt(i + 1) == 0xa )
							break;
						// break before a space that doesn't follow another space
						if ( rawText.charAt(i + 1) == 0x20 && rawText.charAt(i) != 0x20) {
							break;
						}
						if ( i == newline )
							break;
						--i;
					}
					if ( i == newline ) {
						i = saved;
					}
				}
			}

			arr.addElement(rawText.substring(newline, i + 1));

			if ( i == len - 1 )
				break;

			// get the next one
			newline = i + 1;
			while ( newline != len - 1
					&& rawText.charAt(newline) == 0x20 ) {
				++newline;
			}
			if ( newline == len - 1 ) {
				break;
			}
			i = newline;
			line = StringDecoder.decryptString( "" );
		}
		String[] ret = new String[arr.size()];

		for ( int c = 0 ; c < arr.size() ; ++c ) {
			ret[c] = arr.elementAt(c);
			while ( ret[c].length() > 0
					&& ((ret[c].charAt(0) == 0xa) || (ret[c]
							.charAt(0) == 0xd))) {
				ret[c] = ret[c].substring(1);
			}
			while ( ret[c].length() > 0
					&& ((ret[c].charAt(ret[c].length() - 1) == 0xa) || (ret[c]
							.charAt(ret[c].length() - 1) == 0xd))) {

				ret[c] = ret[c].substring(0, ret[c].length() - 1);

			}
		}

		return ret;

	}

	public static String[] split( String original , String separator ) {
		// The separators are hidden strings (""), and an empty one cannot split: the text is then one part.
		if ( separator.length() == 0 ) {
			return new String[] { original };
		}
		Vector<String> nodes = new Vector<String>();

		// Parse nodes into vector
		int index = original.indexOf(separator);
		while ( index >= 0 ) {
			nodes.addElement(original.substring(0, index));
			original = original.substring(index + separator.length());
			index = original.indexOf(separator);
		}
		// Get the last node
		nodes.addElement(original);

		// Create splitted string array
		String[] result = new String[nodes.size()];
		if ( nodes.size() > 0 ) {
			for ( int loop = 0 ; loop < nodes.size() ; loop++ ) {
				result[loop] = nodes.elementAt(loop);
			}

		}
		return result;

	}

	// -----------------------
	public final int getLineHeight() {
		return height;	
	}

	public Image getImage() {
		return image;
	}

	public String getCharMap() {
		return charMap;
	}

	public byte[] getWidths() {
		return data;
	}

	public int getHeight() {
		return this.height;
	}

	public int getSpace() { 
		return height2;
	}

	public static BitmapFont[] fontList = new BitmapFont[0x3e ^ 0x3b];
	public static BitmapFont[] altFontList = new BitmapFont[0x1 ^ 0x7];

	// Builds both font lists from the open ResourcePack and names the entries the screens use. Call it
	// once at the start, before anything makes a TextInputField or loads GameScreen4: both read
	// altFontList[0]. altFontList is the interface text, fontList the description text (fontList[3]
	// the small digits). The glyph tables are hidden like the strings, so every character draws the
	// first glyph of its strip.
	public static void loadFonts() {
		for ( int i = 0 ; i < fontList.length ; i++ ) {
			fontList[i] = loadFont(StringDecoder.decryptString( "" ), i, 12);
		}
		for ( int i = 0 ; i < altFontList.length ; i++ ) {
			altFontList[i] = loadFont(StringDecoder.decryptString( "" ), i, 13);
		}
		defaultFont = fontList[0];
		digitFont = fontList[0];
		bodyFont = fontList[0];
		boldFont = altFontList[0];
		titleFont = altFontList[0];
		headerFont = altFontList[0];
		largeFont = altFontList[0];
		italicFont = altFontList[1];
	}

	// One font: glyph strip number index of the pack entry name, each glyph lineHeight high. Where the
	// pack has no such strip, the font draws from a blank one of the size drawString reads.
	private static BitmapFont loadFont( String name , int index , int lineHeight ) {
		String glyphs = StringDecoder.decryptString( "" );
		byte[] widths = new byte[Math.max(1, glyphs.length())];
		for ( int i = 0 ; i < widths.length ; i++ ) {
			widths[i] = (byte) (lineHeight / 2);
		}
		BitmapFont font = new BitmapFont(glyphs, widths, lineHeight, name, index, 1);
		if ( font.image == null ) {
			font.image = Image.createRGBImage(new int[lineHeight * lineHeight * widths.length],
					lineHeight, lineHeight * widths.length, true);
		}
		return font;
	}

}
