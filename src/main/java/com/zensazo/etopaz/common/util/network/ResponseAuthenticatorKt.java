/*
 * Counts how many earlier responses an OkHttp response came from by following its priorResponse
 * chain.
 */
package com.zensazo.etopaz.common.util.network;

import okhttp3.Response;

public abstract class ResponseAuthenticatorKt {
   public static final int getRetryCount(Response $this$retryCount) {
      Response priorResponse = $this$retryCount;

      int retries;
      // Counts the responses chained before this one.
      for(retries = 0; (priorResponse = priorResponse.priorResponse()) != null; ++retries) {
      }

      // A first response gives 0, and a response with one prior response that has none of its own
      // gives 1. The receiver must not be null.
      return retries;
   }
}
