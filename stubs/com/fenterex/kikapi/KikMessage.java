// Stand-in for the Kik API (com.kik:kikapi, here under the renamed package com.fenterex.kikapi),
// which is not served: a message with its image as data URLs, handed to the Kik app by KikClient.
package com.fenterex.kikapi;

import android.content.Context;

public abstract class KikMessage {
    protected String _imageUrl;
    protected String _previewUrl;

    protected KikMessage(Context context) {
    }

    public abstract String getMessageType();
}
