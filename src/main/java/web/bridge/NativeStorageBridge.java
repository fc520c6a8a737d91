/*
 * Recognises four native-storage command names, checks their required argument keys, and strips
 * the URL scheme prefix from incoming strings.
 */
package web.bridge;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import app.mraid.VpnConnectionController;

public final class NativeStorageBridge implements VpnConnectionController {
    public static final List<String> SUPPORTED_COMMANDS = Arrays.asList("readFile", "writeFile", "readDefaults", "writeDefaults");

    @Override
    public final boolean validateArguments(String str, HashMap hashMap) {
        // Forces a NullPointerException on a null command before the switch.
        str.getClass();
        switch (str) {
            // Reads need a path key, and writes need both path and data. Only key presence is
            // checked, so a key mapped to null still passes.
            case "readFile":
            case "readDefaults":
                return hashMap.containsKey("path");
            case "writeFile":
            case "writeDefaults":
                return hashMap.containsKey("path") && hashMap.containsKey("data");
            // Any other command returns true here; only isSupported tells unknown names apart.
            default:
                return true;
        }
    }

    // 16 is the length of the "nativestorage://" scheme prefix.
    @Override
    public final String stripPrefix(String str) {
        return str.substring(16);
    }

    @Override
    public final boolean isSupported(String str) {
        // Exact, case-sensitive match, so READFILE or a name with trailing spaces is unsupported.
        return SUPPORTED_COMMANDS.contains(str);
    }
}
