/*
 * Posts the user's query parameters to a remote endpoint and parses the reply as JSON. It then
 * opens the Play Store developer page for the returned "devId" on the UI thread. The network work
 * runs in run() on whatever thread executes it, and only the result handling is posted through
 * runOnUiThread. Any connection, I/O or parse failure leaves the parsed object null, which turns
 * into a connection-error toast.
 */
package app.ads;

import android.app.Activity;
import android.util.Base64;

import app.res.StringIds;
import app.ui.util.AppUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceIdFetcher implements Runnable {
    public final Activity activity;

    public DeviceIdFetcher(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        JSONObject obj = null;
        Activity act = this.activity;
        // The endpoint URL is kept Base64-encoded and is decoded here with flag 0, which is
        // Base64.DEFAULT.
        String url = new String(Base64.decode("aHR0cHM6Ly9kZXNhLm1vYmkvYXBpL2dldF9kZXZfaWQ=", 0));
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setDoOutput(true);
            connection.setConnectTimeout(10000);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type",
                    "application/x-www-form-urlencoded;charset=UTF-8");
            OutputStream os = connection.getOutputStream();
            // The body is sent as getUserQueryParams returns it, encoded in the platform default
            // charset. Concatenating the empty string turns a null result into the text "null".
            os.write((AppUtils.getUserQueryParams(act) + "").getBytes());
            os.close();

            InputStream inputStream = connection.getInputStream();
            char[] buff = new char[1024];
            StringBuilder out = new StringBuilder();
            // Read errors here are only logged, so a partly read or empty body still reaches
            // JSONObject. JSONObject then throws, which leaves obj null.
            try {
                Reader in = new InputStreamReader(inputStream, "UTF-8");
                while (true) {
                    int rsz = in.read(buff, 0, buff.length);
                    if (rsz < 0) {
                        break;
                    }
                    out.append(buff, 0, rsz);
                }

            } catch (UnsupportedEncodingException ex) {
                ex.printStackTrace();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            String response = out.toString();
            obj = new JSONObject(response);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        final JSONObject resultJson = obj;
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (resultJson != null) {
                    try {
                        AppUtils.openPlayStoreDeveloper(DeviceIdFetcher.this.activity, resultJson.getString("devId"));
                        return;
                    } catch (JSONException e) {
                        e.printStackTrace();
                        AppUtils.showGeneralErrorToast(DeviceIdFetcher.this.activity);
                        return;
                    }
                }
                AppUtils.showLongToast(DeviceIdFetcher.this.activity, DeviceIdFetcher.this.activity.getString(StringIds.error_connect));
            }
        });
    }
}
