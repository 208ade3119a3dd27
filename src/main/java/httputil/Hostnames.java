package httputil;

import java.net.InetAddress;
import java.net.UnknownHostException;

import kotlin.text.Regex;

/** Host-name helpers: what looks like an IP address, and the bytes of an IPv6 literal. */
public final class Hostnames {
    public static final Regex VERIFY_AS_IP_ADDRESS = new Regex("([0-9a-fA-F]*:[0-9a-fA-F:.]*)|([\\d.]+)");

    private Hostnames() {
    }

    /** The 16 bytes of the IPv6 literal in input[start, end), or null if it is not one. */
    public static byte[] decodeIpv6Address(String input, int start, int end) {
        String literal = input.substring(start, end);
        if (!literal.contains(":") || !literal.matches("[0-9a-fA-F:.]+")) {
            return null;
        }
        try {
            byte[] address = InetAddress.getByName(literal).getAddress();
            if (address.length == 16) {
                return address;
            }
            byte[] mapped = new byte[16];
            mapped[10] = (byte) 0xff;
            mapped[11] = (byte) 0xff;
            System.arraycopy(address, 0, mapped, 12, 4);
            return mapped;
        } catch (UnknownHostException e) {
            return null;
        }
    }
}
