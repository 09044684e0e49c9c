/*
 * Loads the backend settings lazily and builds one OkHttp client and one Retrofit API on first
 * use, then hands out the same instances each time. All three getters synchronize on the class, so
 * concurrent first calls build each object once. getApi depends on getValue for the base URL, so
 * the properties file must be readable and hold BASE_URL before any request is made.
 */
package app.databinding;

import add.Native.com.admodule.API;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.concurrent.Executor;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The backend's settings (base URL and endpoint paths from /api.properties on the class path)
 * and the Retrofit API built on them.
 */
public final class ApiProvider {

    private static Properties settings;
    private static OkHttpClient client;
    private static API api;

    public static synchronized String getValue(Keys key) {
        if (settings == null) {
            Properties properties = new Properties();
            // Try-with-resources closes the stream whether or not load succeeds. A read failure is
            // rethrown unchecked before settings is assigned, so settings stays null and the next
            // call tries again.
            try (InputStream in = ApiProvider.class.getResourceAsStream("/api.properties")) {
                properties.load(in);
            } catch (IOException e) {
                throw new IllegalStateException("api.properties can not be read", e);
            }
            settings = properties;
        }
        // Keys are looked up by enum constant name; for example, Keys.BASE_URL reads the property
        // BASE_URL, and a key missing from the file gives null.
        return settings.getProperty(key.name());
    }

    public static synchronized OkHttpClient getClient() {
        if (client == null) {
            // Built with OkHttp's defaults, and the same client serves every Retrofit call.
            client = new OkHttpClient.Builder().build();
        }
        return client;
    }

    public static synchronized API getApi() {
        if (api == null) {
            // Retrofit requires a base URL that has path segments to end in a slash, and it
            // resolves each relative @Url value against it.
            api = new Retrofit.Builder()
                    .baseUrl(getValue(Keys.BASE_URL))
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(getClient())
                    .callbackExecutor(new Executor() {
                        // Answers on the main thread, as Retrofit does on a device.
                        final Handler handler = new Handler(Looper.getMainLooper());

                        @Override
                        public void execute(Runnable command) {
                            // Posting to the main looper makes enqueued callbacks run on the UI
                            // thread, so they may touch views directly.
                            handler.post(command);
                        }
                    })
                    .build()
                    .create(API.class);
        }
        return api;
    }
}
