package com.bralerix.request;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the Retrofit service of the app's API. Callbacks run on the main thread.
 */
public final class RequestManager {
    /** System property with the API's base URL; tests and the start point it at the stub server. */
    public static final String BASE_URL = "api.base_url";
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8765/";

    private static RequestManager instance;

    public final String baseUrl;
    private final ApiService service;

    private RequestManager(String baseUrl) {
        this.baseUrl = baseUrl;
        Handler mainHandler = new Handler(Looper.getMainLooper());
        this.service = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(mainHandler::post)
                .build()
                .create(ApiService.class);
    }

    /** The manager for the current base URL setting; a changed setting gives a new one. */
    public static synchronized RequestManager getInstance() {
        String baseUrl = System.getProperty(BASE_URL, DEFAULT_BASE_URL);
        if (instance == null || !instance.baseUrl.equals(baseUrl)) {
            instance = new RequestManager(baseUrl);
        }
        return instance;
    }

    public ApiService getService() {
        return service;
    }

    public enum Error {
        EMPTY_BODY,
        BAD_DATA
    }

    /**
     * Sorts a call's outcome: a body goes to onSuccess, an HTTP error to onServerError, a missing or
     * unreadable body to onError and a network fault to onFailure(IOException). Unless overridden,
     * onSuccess goes on to onDataLoaded and every failure to onFailure().
     */
    public abstract static class RequestCallback<T> implements Callback<T> {
        @Override
        public void onResponse(Call<T> call, Response<T> response) {
            if (!response.isSuccessful()) {
                onServerError(response, response.message());
            } else if (response.body() == null) {
                onError(Error.EMPTY_BODY, "Empty response");
            } else {
                onSuccess(response, response.body());
            }
        }

        @Override
        public void onFailure(Call<T> call, Throwable t) {
            if (t instanceof IOException) {
                onFailure((IOException) t);
            } else {
                onError(Error.BAD_DATA, String.valueOf(t.getMessage()));
            }
        }

        public void onSuccess(Response<T> response, Object data) {
            onDataLoaded(response, data);
        }

        public void onDataLoaded(Response<T> response, Object data) {
        }

        public void onServerError(Response<T> response, String message) {
            onFailure();
        }

        public void onError(Error error, String message) {
            onFailure();
        }

        public void onFailure(IOException e) {
            onFailure();
        }

        public void onFailure() {
        }
    }
}
