/*
 * Returns the device's public IP address as seen by an external echo service. The result is cached
 * on the application object, so later calls skip the network. On a cache miss it asks a first
 * service and parses its reply, and it tries a second service only when that reply is empty;
 * system properties can override both URLs. Any exception during the lookup keeps whatever value
 * was held before, and a null result becomes the loopback address.
 */
package com.garberia.util.helper;

import android.content.Context;

import com.garberia.util.Config;
import com.garberia.util.media.StringUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public final class IpAddressFetcher {
    public static String fetchIpAddress(Context context) {
        // The application object must be the Config subclass, or this cast throws
        // ClassCastException.
        Config config = (Config) context.getApplicationContext();
        String ipAddress = config.getIpAddress();
        // Only empty values, including the placeholder words StringUtils treats as empty, start a
        // lookup; a cached address is returned as is.
        if (StringUtils.isEmpty(ipAddress)) {
            try {
                String sinaAddress = readUrlContent(new URL(System.getProperty("babyscale.ipUrl", "http://counter.sina.com.cn/ip")));
                if (StringUtils.isEmpty(sinaAddress)) {
                    String sohu = System.getProperty("babyscale.ipUrl2", "http://pv.sohu.com/cityjson?ie=utf-8 ");
                    ipAddress = readUrlContent(new URL(sohu));
                    // Takes the text between the first colon and the first comma, then strips
                    // quotes and surrounding spaces, so a reply of the form name: "value", rest
                    // yields value.
                    ipAddress = ipAddress.substring(ipAddress.indexOf(":") + 1, ipAddress.indexOf(",")).replaceAll("\"", "").trim();
                } else {
                    try {
                        // Keeps the text from the first opening parenthesis up to the first comma,
                        // then drops quotes and the parenthesis. If either mark is missing or they
                        // are out of order, substring throws and the whole reply is used.
                        ipAddress = sinaAddress.substring(sinaAddress.indexOf("("), sinaAddress.indexOf(",")).replaceAll("\"", "").replace("(", "");
                    } catch (Exception e1) {
                        // unexpected format: keep the whole response
                        ipAddress = sinaAddress;
                    }
                }
            } catch (Exception e) {
                // lookup failed: keep what was found so far
            }
        }
        if (ipAddress == null) {
            ipAddress = "127.0.0.1";
        }
        // The loopback fallback is stored too, so the next call returns it without another lookup.
        config.setIpAddress(ipAddress);
        return ipAddress;
    }

    /**
     * Reads the whole body as UTF-8 line by line and ends each line, the last one included, with a
     * newline.
     */
    private static String readUrlContent(URL url) throws IOException {
        InputStream inputStream = null;
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        if (connection.getResponseCode() == 200) {
            inputStream = connection.getInputStream();
        }
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "utf-8"));
        StringBuilder sb = new StringBuilder();
        String line;
        for (;;) {
            if ((line = reader.readLine()) != null) {
                sb.append(line + "\n");
            } else {
                inputStream.close();
                return sb.toString();

            }
        }
    }
}
