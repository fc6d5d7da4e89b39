package com.tellevik.tech.batterycare.network.error;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Response;

/**
 * The type Api exception.
 */
public final class ApiException extends RuntimeException {
  /**
   * The factories set kind to "HTTP", "NETWORK", "UNEXPECTED" or "SERVER". The public constructor
   * accepts any string.
   */
  private final String kind;
  private String message;
  private Response response;
  
  /**
   * No cause is kept here. The text comes from the response status code.
   */
  private ApiException(String kind, Response response) {
    this.kind = kind;
    this.response = response;
  }
  
  /**
   * The throwable must not be null. It is kept as the cause so that getMessage can read it later.
   */
  private ApiException(String kind, Throwable throwable) {
    super(throwable.getMessage(), throwable);
    this.kind = kind;
  }
  
  /**
   * Instantiates a new Api exception.
   *
   * @param kind the kind
   * @param message the message
   */
  public ApiException(String kind, String message) {
    this.kind = kind;
    this.message = message;
  }
  
  /**
   * From response api exception.
   *
   * @param response the response
   * @return the api exception
   */
  public static ApiException fromResponse(Response response) {
    return new ApiException("HTTP", response);
  }
  
  /**
   * From network api exception.
   *
   * @param throwable the throwable
   * @return the api exception
   */
  public static ApiException fromNetwork(Throwable throwable) {
    return new ApiException("NETWORK", throwable);
  }
  
  /**
   * From unexpected api exception.
   *
   * @param throwable the throwable
   * @return the api exception
   */
  public static ApiException fromUnexpected(Throwable throwable) {
    return new ApiException("UNEXPECTED", throwable);
  }
  
  /**
   * From server api exception.
   *
   * @param message the message
   * @return the api exception
   */
  public static ApiException fromServer(String message) {
    return new ApiException("SERVER", message);
  }
  
  /**
   * Gets the message for an HTTP status code.
   *
   * @param code the code
   * @return the message
   */
  private String messageForCode(int code) {
    // Both ranges are inclusive, for example 300 through 308. Codes outside both ranges reach the
    // last return.
    if (code >= 300 && code <= 308) {
      return "\u30b7\u30b9\u30c6\u30e0\u30a8\u30e9\u30fc\u304c\u767a\u751f\u3057\u307e\u3057\u305f";
    } else if (code >= 400 && code <= 451) {
      return "\u30b7\u30b9\u30c6\u30e0\u30a8\u30e9\u30fc\u304c\u767a\u751f\u3057\u307e\u3057\u305f";
    }
    return "\u30b7\u30b9\u30c6\u30e0\u30a8\u30e9\u30fc\u304c\u767a\u751f\u3057\u307e\u3057\u305f";
  }
  
  private String messageOf(Throwable throwable) {
    if (throwable instanceof SocketTimeoutException) {
      return throwable.getMessage();
    } else if (throwable instanceof UnknownHostException) {
      return throwable.getMessage();
    } else if (throwable instanceof IOException) {
      return throwable.getMessage();
    }
    
    return throwable.getMessage();
  }
  
  @Override
  public String getMessage() {
    String message = "\u30b7\u30b9\u30c6\u30e0\u30a8\u30e9\u30fc\u304c\u767a\u751f\u3057\u307e\u3057\u305f";
    
    // kind must not be null, because a switch on a null string throws NullPointerException.
    // "UNEXPECTED" and unknown kinds keep the default text above.
    switch (kind) {
      case "HTTP":
        message = response != null ? messageForCode(response.code())
            : "\u30b7\u30b9\u30c6\u30e0\u30a8\u30e9\u30fc\u304c\u767a\u751f\u3057\u307e\u3057\u305f";
        break;
      case "NETWORK":
        // This returns the cause's own message, which may be null.
        message = messageOf(getCause());
        break;
      case "SERVER":
        // For "SERVER" the text parsed from the error body is returned unchanged.
        message = this.message;
        break;
    }
    
    return message;
  }
}
