/*
 * Serves requests whose URI uses the content scheme by opening a stream through the context's
 * ContentResolver, and reports the result as loaded from disk.
 */
package com.squareup.picasso;

import android.content.ContentResolver;
import android.content.Context;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class ContentUriHandler extends RequestHandler
{
    public final Context context;

    public ContentUriHandler(Context context)
    {
        this.context = context;
    }

    @Override
    public boolean canHandleRequest(Request data)
    {
        // The scheme match is exact and case-sensitive, and a URI without a scheme is rejected.
        return "content".equals(data.uri.getScheme());
    }

    public final InputStream openStream(Request data)
            throws FileNotFoundException
    {
        ContentResolver contentResolver = this.context.getContentResolver();
        return contentResolver.openInputStream(data.uri);
    }

    @Override
    public RequestHandler.Result load(Request data, int networkPolicy)
            throws IOException
    {
        // The network policy argument is not consulted for content URIs.
        return new RequestHandler.Result(openStream(data), Picasso.LoadedFrom.DISK);
    }
}
