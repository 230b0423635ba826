/*
 * Reads the first line of a file at a decoded path and splits it at '|' into an array of codes. A
 * missing file, an absent or empty first line, or any exception yields an empty array, so callers
 * never get null.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

public final class CodeFileLoader {

	public static String[] loadAllCodes() {
		try {
			File parent = new File(StringDecoder.decryptString(""));

			if (!parent.exists()) {
				return new String[0];
			}

			BufferedReader in = new BufferedReader(new FileReader(parent));
			String line = in.readLine();
			// Only the first line is read, and the reader is closed before any parsing.
			in.close();

			if (line == null || line.length() == 0) {
				return new String[0];
			}

			return split(line, '|');
		} catch (Exception e) {
			return new String[0];
		}
	}

	// Splits text at every delimiter, keeping empty parts
	private static String[] split(
			String text, char delimiter) {

		// There is one more part than delimiters: "a||b" has two '|', so three parts "a", "", "b".
		int count = 1;
		for (int i = 0; i < text.length(); i++) {
			if (text.charAt(i) == delimiter) {
				count++;
			}
		}

		String[] result = new String[count];
		int index = 0;
		int start = 0;

		for (int i = 0; i < text.length(); i++) {
			if (text.charAt(i) == delimiter) {
				result[index++] = text.substring(start, i);
				start = i + 1;
			}
		}

		// The text after the last delimiter fills the final slot; it is empty if the text ends
		// with a delimiter.
		result[index] = text.substring(start);
		return result;
	}

}
