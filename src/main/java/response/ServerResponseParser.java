package response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the status of a server reply: a JSON object without an "error" entry is NoError.
 */
public class ServerResponseParser {
    public enum ServerResponseStatus { NoError, ServerError, InvalidResponse }

    public static ServerResponseStatus parseStatus(String response) {
        if (response == null) {
            return ServerResponseStatus.InvalidResponse;
        }
        try {
            return new JSONObject(response).has("error") ? ServerResponseStatus.ServerError : ServerResponseStatus.NoError;
        } catch (JSONException e) {
            return ServerResponseStatus.InvalidResponse;
        }
    }
}
