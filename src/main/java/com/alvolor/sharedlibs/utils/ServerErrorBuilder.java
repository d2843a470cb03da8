package com.alvolor.sharedlibs.utils;

import androidx.annotation.Nullable;

public final class ServerErrorBuilder {

    //=============================== MEMBER VARIABLES ===============================//

    @Nullable
    public final com.alvolor.sharedlibs.core.Error error;

    //=============================== CONSTRUCTOR ===============================//

    public ServerErrorBuilder(final String jsonErrorMsg) {
        final var errorInfos = jsonErrorMsg.split(";;;");

        if (errorInfos.length >= 1) {
            final var errorInfo = errorInfos[0];
            if (errorInfo.startsWith("Error::")) {
                final var infos = errorInfo.split("::");
                if (infos.length >= 3) {
                    final int errorCode = Integer.parseInt(infos[1]);
                    final String errorMessage = infos[2];
                    error = new com.alvolor.sharedlibs.core.Error(errorCode, errorMessage);
                    return;
                }
            }
        }
        error = null;
    }

    //=============================== PUBLIC FUNCTIONS ===============================//

    /**
     * Builds a {@link com.alvolor.sharedlibs.core.Error} instance with the information
     * contained inside the built object.
     *
     * @return A {@link com.alvolor.sharedlibs.core.Error} instance representing
     * the error object contained inside the passed response.
     * Can return null if the error object could not be
     * built successfully.
     */
    @Nullable
    public com.alvolor.sharedlibs.core.Error build() { return this.error; }
}
