// Stand-in for org.apache.commons.mycodec.binary.Base64, a renamed local copy of Apache commons-codec
// that no registry serves: hands on to the served commons-codec (org.apache.commons.codec.binary.Base64).
package org.apache.commons.mycodec.binary;

import java.nio.charset.StandardCharsets;

public class Base64 {

    private Base64() {
    }

    public static byte[] decodeBase64(String base64String) {
        return org.apache.commons.codec.binary.Base64.decodeBase64(base64String.getBytes(StandardCharsets.US_ASCII));
    }

    public static String encodeBase64String(byte[] binaryData) {
        return new String(org.apache.commons.codec.binary.Base64.encodeBase64(binaryData), StandardCharsets.US_ASCII);
    }
}
