/*
 * Runs ApiCaller against a local backend that is started before each test and stopped after it.
 * The cases are a sign-up whose encrypted answer holds a token, a balance read with that token,
 * and two failures: one with no server listening and one with a server answering 500. Each request
 * goes through call(), which waits for either callback before the assertions run.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.brasazo.activity.Backend;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.net.URI;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ApiCallerTest {

    /**
     * Set to null by tests that stop the server themselves, so tearDown does not stop it twice.
     */
    private BackendServer server;

    /** Which callback the listener got, and the answer text of onSuccess. */
    private static final class Answer implements ResponseListener {
        /**
         * Volatile so the test thread sees what the thread running the callback wrote.
         */
        volatile String success;
        volatile boolean failed;
        volatile boolean done;

        @Override
        public void onSuccess(String response) {
            success = response;
            done = true;
        }

        @Override
        public void onFailure(String response) {
            failed = true;
            done = true;
        }
    }

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    private Answer call(int code, String body, String id) throws Exception {
        Answer answer = new Answer();
        new ApiCaller().request(RuntimeEnvironment.getApplication(), answer, code, body, id);
        // The test fails here if neither callback arrives while Backend.await waits.
        assertTrue(Backend.await(() -> answer.done));
        return answer;
    }

    @Test
    public void signUpThenBalanceWithTheTokenAsTheCallersParseThem() throws Exception {
        // The body is the form's fields joined by "::" and then encrypted with
        // AppUtils.encryptText; the id is empty before sign-up.
        Answer signUp = call(1398, AppUtils.encryptText(
                "name=Ann::email=ann@example.com::password=secret::phone=+15550100::code="), "");
        assertFalse(signUp.failed);
        JSONObject session = new JSONObject(AppUtils.decryptText(signUp.success));
        assertEquals("1", session.getString("status"));
        // The token sits at data.token, and the user's fields sit one level deeper, at data.data.
        String token = session.getJSONObject("data").optString("token");
        assertFalse(token.isEmpty());
        assertEquals("ann@example.com", session.getJSONObject("data").getJSONObject("data").optString("email"));

        // The token from sign-up goes in as the id, with an empty body; a new account's balance
        // reads "0".
        Answer balance = call(1798, "", token);
        JSONObject wallet = new JSONObject(AppUtils.decryptText(balance.success));
        assertEquals("1", wallet.optString("status"));
        assertEquals("0", wallet.optString("data"));
    }

    @Test
    public void backendDownGoesToOnFailure() throws Exception {
        server.stop();
        server = null;
        Answer answer = call(1998, "", "");
        assertNull(answer.success);
        assertTrue(answer.failed);
    }

    @Test
    public void errorStatusGoesToOnFailure() throws Exception {
        server.stop();
        server = null;
        // Listens on the port of BASE_URL, so ApiCaller's request reaches this server instead of
        // the backend.
        int port = URI.create(ApiProvider.getValue(Keys.BASE_URL)).getPort();
        HttpServer failing = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        failing.createContext("/", exchange -> {
            // A length of -1 sends the 500 with no body.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        failing.start();
        try {
            Answer answer = call(1998, "", "");
            assertNull(answer.success);
            assertTrue(answer.failed);
        } finally {
            failing.stop(0);
        }
    }
}
