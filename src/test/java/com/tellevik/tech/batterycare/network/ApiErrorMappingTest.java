/*
 * Robolectric tests that run Retrofit calls against a local MockWebServer, using the app's call
 * adapter factory and Gson, and check how responses and failures become values or ApiException.
 * setUp starts a new server and builds the Api for each test, and tearDown shuts the server down.
 * Each test enqueues responses, blocks on a call and reads the error's private kind field by
 * reflection.
 */
package com.tellevik.tech.batterycare.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.tellevik.tech.batterycare.network.adapter.ApiCallAdapterFactory;
import com.tellevik.tech.batterycare.network.api.GsonFactory;
import com.tellevik.tech.batterycare.network.error.ApiException;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.io.IOException;
import java.lang.reflect.Field;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;

/** J28: errors of a Retrofit call through the app's call adapter and Gson setup. */
@RunWith(RobolectricTestRunner.class)
public class ApiErrorMappingTest {
    /**
     * Three return types, Single, Observable and Completable, so failures are checked through each
     * reactive shape the adapter may wrap.
     */
    interface Api {
        @GET("me")
        Single<Sample> me();

        @GET("me")
        Observable<Sample> meStream();

        @GET("ping")
        Completable ping();
    }

    /**
     * Boxed types let the tests see null where the Gson from GsonFactory leaves a field unset.
     */
    static class Sample {
        @Expose Boolean active;
        @Expose Integer count;
        @Expose Double ratio;
    }

    private MockWebServer server;
    private Api api;

    @Before
    public void setUp() throws IOException {
        server = new MockWebServer();
        server.start();
        // Retrofit asks call adapter factories in the order they were added, so the app's factory
        // sees each return type before the plain RxJava2 factory does.
        api = new Retrofit.Builder()
                .baseUrl(server.url("/"))
                .addCallAdapterFactory(ApiCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(GsonFactory.createGson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(Api.class);
    }

    @After
    public void tearDown() throws IOException {
        server.shutdown();
    }

    @Test
    public void successfulCallReadsLenientValues() {
        // All three values arrive as JSON strings; the app's Gson reads "TRUE" as true, "42" as 42
        // and "3.5" as 3.5.
        server.enqueue(new MockResponse().setBody("{\"active\":\"TRUE\",\"count\":\"42\",\"ratio\":\"3.5\"}"));
        Sample sample = api.me().blockingGet();
        assertTrue(sample.active);
        assertEquals(Integer.valueOf(42), sample.count);
        assertEquals(3.5, sample.ratio, 0.0);
    }

    @Test
    public void httpErrorWithoutMessageIsHttpKind() throws Exception {
        // A 404 whose body is not JSON carries no server message, so the error is of kind HTTP and
        // holds a fixed default text.
        server.enqueue(new MockResponse().setResponseCode(404).setBody("not json"));
        ApiException error = failure(api.me());
        assertEquals("HTTP", kindOf(error));
        assertEquals("\u30b7\u30b9\u30c6\u30e0\u30a8\u30e9\u30fc\u304c\u767a\u751f\u3057\u307e\u3057\u305f", error.getMessage());
    }

    @Test
    public void serverErrorBodiesBecomeServerMessages() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(422).setBody("{\"error\":\"Email taken\"}"));
        ApiException plain = failure(api.me());
        assertEquals("SERVER", kindOf(plain));
        assertEquals("Email taken", plain.getMessage());

        // When error is an object of field arrays, the messages are joined with newlines in field
        // order and then array order: email's "taken", then name's two entries.
        server.enqueue(new MockResponse().setResponseCode(422)
                .setBody("{\"error\":{\"email\":[\"taken\"],\"name\":[\"too short\",\"blank\"]}}"));
        ApiException fields = failure(api.me());
        assertEquals("SERVER", kindOf(fields));
        assertEquals("taken\ntoo short\nblank", fields.getMessage());
    }

    @Test
    public void refusedConnectionIsNetworkKind() throws Exception {
        // Shutting the server down before the call makes the connection fail, which must surface
        // as kind NETWORK with the IOException as its cause.
        server.shutdown();
        ApiException single = failure(api.me());
        assertEquals("NETWORK", kindOf(single));
        assertTrue(single.getCause() instanceof IOException);
        try {
            api.meStream().blockingFirst();
            fail("expected an error");
        } catch (ApiException e) {
            assertEquals("NETWORK", kindOf(e));
        }
        // Completable.blockingGet returns the error instead of throwing it, so the test checks the
        // returned value's type directly.
        assertTrue(api.ping().blockingGet() instanceof ApiException);
    }

    @Test
    public void lenientAdaptersRefuseWhatTheyCannotRead() {
        Gson gson = GsonFactory.createGson();
        // The number 0 reads as false, the boolean true as 1, and "abc" as null for a Double;
        // "4.2" is not an integer string, so count stays null.
        Sample sample = gson.fromJson("{\"active\":0,\"count\":true,\"ratio\":\"abc\"}", Sample.class);
        assertEquals(Boolean.FALSE, sample.active);
        assertEquals(Integer.valueOf(1), sample.count);
        assertNull(sample.ratio);
        assertNull(gson.fromJson("{\"count\":\"4.2\"}", Sample.class).count);
        // An unreadable ratio is skipped without throwing the reader out of step, so the count
        // after it is still read.
        Sample skipped = gson.fromJson("{\"ratio\":true,\"count\":2}", Sample.class);
        assertNull(skipped.ratio);
        assertEquals("the reader stays in step", Integer.valueOf(2), skipped.count);
        try {
            // A JSON number with a fraction does not become null: reading it as an Integer throws.
            gson.fromJson("{\"count\":1.5}", Sample.class);
            fail("a fractional number is no integer");
        } catch (RuntimeException expected) {
            // nextInt refuses 1.5
        }
    }

    /**
     * Returns the ApiException the call failed with; any other error propagates, and a success
     * fails with an AssertionError.
     */
    private static ApiException failure(Single<?> call) {
        try {
            call.blockingGet();
        } catch (ApiException e) {
            return e;
        }
        throw new AssertionError("expected an ApiException");
    }

    /**
     * The cast assumes kind is held as a String, as the comparisons with "HTTP", "SERVER" and
     * "NETWORK" expect.
     */
    private static String kindOf(ApiException error) throws Exception {
        Field kind = ApiException.class.getDeclaredField("kind");
        kind.setAccessible(true);
        return (String) kind.get(error);
    }
}
