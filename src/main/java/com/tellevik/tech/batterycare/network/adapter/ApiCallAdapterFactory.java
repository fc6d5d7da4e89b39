/*
 * Turns every error from RxJava 2 based Retrofit calls into an ApiException, so subscribers see
 * one error type. get passes each return type to an RxJava2CallAdapterFactory and wraps the
 * adapter it returns in ErrorHandlingCallAdapter. That adapter lets the Rx adapter build the
 * stream, then adds onErrorResumeNext, which sends each error through toApiException to be classed
 * as a network, HTTP, server or unexpected failure. Emitted items pass through unchanged.
 */
package com.tellevik.tech.batterycare.network.adapter;

import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.tellevik.tech.batterycare.network.error.ApiErrorParser;
import com.tellevik.tech.batterycare.network.error.ApiException;
import com.tellevik.tech.batterycare.utils.Logger;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * The type Api call adapter factory.
 */
public final class ApiCallAdapterFactory extends CallAdapter.Factory {
  private static final String TAG = ApiCallAdapterFactory.class.getName();
  /**
   * One Rx factory is shared by all adapters this instance creates; its streams run the call on
   * the subscribing thread.
   */
  private final RxJava2CallAdapterFactory rxFactory = RxJava2CallAdapterFactory.create();
  
  private ApiCallAdapterFactory() {
  }
  
  /**
   * Create call adapter . factory.
   *
   * @return the call adapter . factory
   */
  public static CallAdapter.Factory create() {
    return new ApiCallAdapterFactory();
  }
  
  @Override
  public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
    // The same return type and annotations go to the Rx factory, so its adapter decides what items
    // are emitted and the wrapper only changes how errors arrive.
    return new ErrorHandlingCallAdapter(returnType, rxFactory.get(returnType, annotations, retrofit));
  }
  
  /**
   * The type Error handling call adapter.
   *
   * @param <R> the type parameter
   */
  class ErrorHandlingCallAdapter<R> implements CallAdapter<R, Object> {
    /**
     * Holds the service method's full return type, for example Single<User>, not the body type;
     * adapt reads its raw class to pick the stream kind.
     */
    private final Type responseType;
    private final CallAdapter<R, Object> delegate;
    
    /**
     * Instantiates a new Error handling call adapter.
     *
     * @param responseType the response type
     * @param delegate the delegate
     */
    ErrorHandlingCallAdapter(Type responseType, CallAdapter<R, Object> delegate) {
      this.responseType = responseType;
      this.delegate = delegate;
    }
    
    @Override
    public Type responseType() {
      // The body type comes from the Rx adapter, for example User for Single<User>, so Retrofit
      // converts responses just as it would without the wrapper.
      return delegate.responseType();
    }
    
    @Override
    public Object adapt(Call<R> call) {
      Class<?> rawType = getRawType(responseType);
      boolean isFlowable = rawType == Flowable.class;
      boolean isSingle = rawType == Single.class;
      boolean isMaybe = rawType == Maybe.class;
      boolean isCompletable = rawType == Completable.class;
      
      // adapt returns null for any return type other than Observable, Flowable, Single, Maybe or
      // Completable.
      if (!(rawType == Observable.class || isFlowable || isSingle || isMaybe || isCompletable))
        return null;
      
      // A bare type such as Single without a type argument is rejected before the call is adapted.
      // Completable takes none.
      if (!isCompletable && !(responseType instanceof ParameterizedType)) {
        String name = isFlowable ? "Flowable"
            : isSingle ? "Single"
            : isMaybe ? "Maybe"
            : "Observable";
        throw new IllegalStateException(name + " return type must be parameterized"
            + " as " + name + "<Foo> or " + name + "<? extends Foo>");
      }
      // Each branch casts the Rx adapter's result to its own stream type; Observable is the
      // fall-through, as the checks above leave no other type.
      if (isFlowable)
        return ((Flowable<Object>) delegate.adapt(call)).onErrorResumeNext((Throwable throwable) -> Flowable.error(toApiException(throwable)));
      else if (isSingle)
        return ((Single<Object>) delegate.adapt(call)).onErrorResumeNext((Throwable throwable) -> Single.error(toApiException(throwable)));
      else if (isMaybe)
        return ((Maybe<Object>) delegate.adapt(call)).onErrorResumeNext((Throwable throwable) -> Maybe.error(toApiException(throwable)));
      else if (isCompletable)
        return ((Completable) delegate.adapt(call)).onErrorResumeNext((Throwable throwable) -> Completable.error(toApiException(throwable)));
      
      return ((Observable<Object>) delegate.adapt(call)).onErrorResumeNext((Throwable throwable) -> Observable.error(toApiException(throwable)));
    }
    
    /**
     * Checked in order: an ApiException is returned as is, so an error already mapped is not
     * wrapped again; IOException means the request failed in transport; HttpException means a
     * non-2xx response.
     */
    private ApiException toApiException(Throwable throwable) {
      if (throwable instanceof ApiException) {
        return (ApiException) throwable;
      } else if (throwable instanceof IOException) {
        return ApiException.fromNetwork(throwable);
      } else if (throwable instanceof HttpException) {
        Response response = ((HttpException) throwable).response();
        // With an error body, the parsed server message is preferred; when parsing gives an empty
        // string, the exception keeps the response so its status code decides the message.
        if (response.errorBody() != null) {
          try {
            String messageError = ApiErrorParser.parse(response);
            if (TextUtils.isEmpty(messageError) || messageError == null) {
              return ApiException.fromResponse(response);
            } else {
              return ApiException.fromServer(messageError);
            }
          } catch (JsonSyntaxException e) {
            // A malformed error body is logged and reported as unexpected, rather than failing the
            // mapping itself.
            Logger.error(TAG, e.getMessage());
            return ApiException.fromUnexpected(e);
          }
        } else {
          return ApiException.fromResponse(response);
        }
      } else {
        return ApiException.fromUnexpected(throwable);
      }
    }
  }
  
  /**
   * Gets tag.
   *
   * @return the tag
   */
  static String getTag() {
    return TAG;
  }
}
