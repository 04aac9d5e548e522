// Stand-in for the remote config service behind main._remoteconfig (it can't be had here). The
// service's answer is a properties file named by the system property "remoteconfig.file"; with no
// file, or no value for a key, a key reads as 0 or "".
package remoteconfig;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class RemoteConfig {
    private final Properties values = new Properties();

    public RemoteConfig() throws IOException {
        String file = System.getProperty("remoteconfig.file");
        if (file != null && new java.io.File(file).exists()) {
            InputStream in = new FileInputStream(file);
            try {
                values.load(in);
            } finally {
                in.close();
            }
        }
    }

    public String getString(String key) {
        return values.getProperty(key, "");
    }

    public long getLong(String key) {
        String v = values.getProperty(key);
        return v == null ? 0 : Long.parseLong(v.trim());
    }
}
