/*
 * Decodes Base64 text to bytes. decode takes four six-bit values per round from readSextet, which
 * looks each character up in a static table, and packs them into at most three output bytes.
 */
package com.zenvolio.app.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;

public class Base64Decoder {

	private static final int decodeTable[];
	private static final char base64Alphabet[] = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"
			.toCharArray();

	static {
		// Sized to cover codes up to 'z' (122). Each alphabet character stores its index plus one,
		// so 0 marks a character that readSextet skips.
		decodeTable = new int[123];
		for (int i = 0; i < base64Alphabet.length; i++)
			decodeTable[base64Alphabet[i]] = i + 1;

	}

	public Base64Decoder() {
	}

	private int readSextet(Reader reader) throws IOException {
		do {
			int c = reader.read();
			if (c == -1)
				return -1;
			int sextet = decodeTable[c];
			if (sextet != 0)
				return sextet - 1;
			if (c == 61)
				return -1;
		} while (true);
	}

	public byte[] decode(String s) {
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			Reader reader = new StringReader(s);
			for (int blockStart = 0; blockStart < s.length(); blockStart += 4) {
				int[] sextets = { readSextet(reader), readSextet(reader),
						readSextet(reader), readSextet(reader) };
				// A -1 from end of input or from '=' becomes 63 after masking, but its byte is
				// dropped below; for "TWE=" the values 19, 22, 4, -1 give two bytes.
				int quantum = (sextets[0] & 63) << 18
						| (sextets[1] & 63) << 12
						| (sextets[2] & 63) << 6
						| sextets[3] & 63;
				// 缺失或为 '=' 的位不输出对应的字节
				for (int i = 0; i < 3; ++i)
					if (sextets[i + 1] >= 0)
						bytes.write(quantum >> (2 - i) * 8 & 255);
			}

			return bytes.toByteArray();
		}

		catch (IOException e) {
			throw new Error(e + ": " + e.getMessage());
		}
	}
}
