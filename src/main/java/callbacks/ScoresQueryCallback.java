/*
 * Handles the HTTP answer of a scores-by-event query. A successful response is parsed by the
 * service, and any failure, in parsing or in transport, ends in onError. Each of the three paths
 * first calls its own static clear method on the service, then notifies the optional handler.
 */
package callbacks;

import androidx.annotation.NonNull;

import com.alvolor.sharedlibs.generatedservices.dailyPuzzle.GetScoresByEventIdService;
import com.alvolor.sharedlibs.networking.HttpResponse;
import com.alvolor.sharedlibs.networking.HttpResponseHandler;
import com.alvolor.sharedlibs.service.QueryResult;
import com.alvolor.sharedlibs.service.ServiceQueryResultHandler;

/**
 * Answer of a scores query: releases the service's busy flag, then hands the parsed result or the
 * error to the service's result handler.
 */
public final class ScoresQueryCallback implements HttpResponseHandler {
    public final GetScoresByEventIdService service;
    public final ServiceQueryResultHandler resultHandler;

    public ScoresQueryCallback(GetScoresByEventIdService service, ServiceQueryResultHandler resultHandler) {
        this.service = service;
        this.resultHandler = resultHandler;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onSuccess(@NonNull HttpResponse response) {
        QueryResult result;
        // Any Throwable from parsing, runtime errors included, is caught here and turned into
        // onError rather than escaping onSuccess.
        try {
            result = service.getResultFromData(response.responseData);
        } catch (Throwable th) {
            GetScoresByEventIdService.clearBusyOnError(service);
            // A null handler is allowed, and the clear call above still runs.
            if (resultHandler != null) {
                resultHandler.onError(th);
            }
            return;
        }
        // This sits outside the try, so an exception thrown by onComplete is not caught and
        // reported through onError.
        GetScoresByEventIdService.clearBusyOnResult(service);
        if (resultHandler != null) {
            resultHandler.onComplete(result);
        }
    }

    @Override
    public void onFailure(@NonNull HttpResponse response, Throwable exception) {
        GetScoresByEventIdService.clearBusyOnFailure(service);
        if (resultHandler != null) {
            resultHandler.onError(exception);
        }
    }
}
