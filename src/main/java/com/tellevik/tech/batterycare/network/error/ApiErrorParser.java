/*
 * Extracts a readable message from the JSON body of a failed Retrofit response by reading its
 * "error" field. A plain value is returned as is; when the field holds an object of message
 * arrays, all messages are joined one per line. Any JSON or read failure is logged and yields an
 * empty string, which callers treat as no message.
 */
package com.tellevik.tech.batterycare.network.error;

import com.tellevik.tech.batterycare.utils.KeyboardUtils;
import com.tellevik.tech.batterycare.utils.Logger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * The type Api error parser.
 */
public class ApiErrorParser {
  /**
   * Parse string.
   *
   * @param response the response
   * @return the string
   */
  public static String parse(Response response) {
    if (response == null)
      return "";
    String finalMessage = "";
    
    try {
      String messageError;
      // An OkHttp response body can be read only once, and string() consumes it.
      JSONObject jsonObjectError = new JSONObject(response.errorBody().string());
      // A missing "error" key throws JSONException, so the result stays empty.
      messageError = jsonObjectError.getString("error");
      if (KeyboardUtils.isJson(messageError)) {
        // The "error" field holds an object whose values are arrays of messages
        List<String> errorList = new ArrayList<>();
        String json = jsonObjectError.toString();
        JSONObject obj = new JSONObject(json);
        JSONObject jsonObject = obj.getJSONObject("error");
        Iterator<String> iterator = jsonObject.keys();
        while (iterator.hasNext()) {
          String next = iterator.next();
          JSONArray array = jsonObject.getJSONArray(next);
          // For {"error":{"email":["taken","invalid"]}} this collects taken and invalid; a value
          // that is not an array throws JSONException.
          for (int i = 0; i < array.length(); i++) {
            errorList.add(array.getString(i));
          }
        }
        finalMessage = join(errorList, "\n");
      } else {
        finalMessage = messageError;
      }
      Logger.debug("ErrorResponse", finalMessage);
    } catch (JSONException | IOException e) {
      Logger.error("ErrorResponse", "getMessageError: " + e);
    }
    
    return finalMessage;
  }
  
  private static String join(List<String> lines, String delimiter) {
    if (lines.size() == 0) return "";
    StringBuilder sb = new StringBuilder();
    for (String line : lines) {
      sb.append(line).append(delimiter);
    }
    String finalItem = sb.toString();
    // Cuts off the trailing delimiter: ["a","b"] with "\n" builds "a\nb\n" and returns "a\nb".
    int i = finalItem.length() - delimiter.length();
    finalItem = finalItem.substring(0, i);
    return finalItem;
  }
}
