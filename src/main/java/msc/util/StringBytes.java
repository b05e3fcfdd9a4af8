package msc.util;

import java.io.UnsupportedEncodingException;

/**
 * The class helps to transform string to byte array.
 *
 */
public class StringBytes {
	/**
	 * null terminated("\0").
	 * @param str string to transform.
	 * @param charset charset name.
	 * @return bytes array.
	 * @throws UnsupportedEncodingException
	 *
	 **/
	public static byte[] toNullTerminatedBytes(String str,String charset) throws UnsupportedEncodingException{
	
		byte[] dest = null;
		
		// Empty input still yields a one-byte array holding only the terminator, never an empty
		// array.
		if (str.length() > 0) {

			byte[] sorce = str.getBytes(charset);
			// One extra byte for the trailing zero, e.g. "ab" in UTF-8 gives 3 bytes.
			dest = new byte[sorce.length + 1];

			System.arraycopy(sorce, 0, dest, 0, sorce.length);
			dest[sorce.length] = 0;
		} else {
			dest = new byte[] { 0 };
		}
		
		
		return dest;
	}
}
