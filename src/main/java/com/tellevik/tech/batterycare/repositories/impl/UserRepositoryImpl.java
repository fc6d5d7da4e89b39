/*
 * Declares a Retrofit service, UserApi, with two calls and builds it from the shared ApiClient
 * instance. GET api/v1/auth/me fetches the current user, and a form POST to api/v1/auth/login
 * sends email, password and an int type; both return an RxJava Single of untyped Object.
 */
package com.tellevik.tech.batterycare.repositories.impl;

import com.tellevik.tech.batterycare.network.api.ApiClient;
import com.tellevik.tech.batterycare.data.model.User;
import com.tellevik.tech.batterycare.repositories.UserRepository;

import io.reactivex.Single;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public class UserRepositoryImpl implements UserRepository {

    public UserRepositoryImpl() {
        ApiClient apiClient = ApiClient.getInstance();
        UserApi api = apiClient.createService(UserApi.class);
    }

    interface UserApi {

        @GET("api/v1/auth/me")
        Single<Object> getUser();

        @FormUrlEncoded
        @POST("api/v1/auth/login")
        Single<Object> login(@Field("email") String email, @Field("password") String password, @Field("type") int type);
    }
}
