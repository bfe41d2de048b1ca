/*
 * Component implementation whose only function forwards to the static sha1 helper, which hashes
 * the string's default-charset bytes and renders the 20-byte digest as 40 lowercase hex
 * characters.
 */
package com.e4a.runtime.components.impl.android.u6770u8fc5_u53d6SHA1u503cu7c7bu5e93;

import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.ComponentImpl;

import java.security.MessageDigest;

public class u6770u8fc5_u53d6SHA1u503cImpl extends ComponentImpl implements u6770u8fc5_u53d6SHA1u503c {

	public u6770u8fc5_u53d6SHA1u503cImpl(ComponentContainer container) {
		super(container);
	}

	@Override
	public String 取SHA1值(String input) {
        return sha1(input);
	}

    // Lowercase hex SHA-1 digest; empty string for null input or on failure.
    public static String sha1(String str) {
        if (str == null)
            return "";
        String result = "";
        try {
            MessageDigest md = MessageDigest.getInstance("SHA");
            // getBytes() uses the platform default charset, so digests of non-ASCII text depend on
            // that encoding.
            md.update(str.getBytes());

            byte[] b = md.digest();
            for (int i = 0; i < b.length; i++) {
                char[] ob = new char[2];
                // b[i] is sign-extended to int, so the mask keeps only the high nibble; for byte
                // 0xAB this gives 10 and the next line gives 11, written as "ab".
                ob[0] = (char) ((b[i] >>> 4) & 0x0F);
                ob[1] = (char) (b[i] & 0x0F);
                for (int j = 0; j <= 1; j++) {
                    if (ob[j] >= 0 && ob[j] <= 9) {
                        ob[j] += '0';
                    } else {
                        ob[j] = (char) (ob[j] - 10 + 'a');
                    }
                }
                result += new String(ob);
            }
        } catch (Throwable t) {
            t.printStackTrace();
            result = "";
        }
        return result;
    }
}
